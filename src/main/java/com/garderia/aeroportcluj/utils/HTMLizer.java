/*
 * Static helpers that wrap a string in HTML: a colored title paragraph, an img tag 200px wide, and
 * a complete HTML document with styles around a description.
 */
package com.garderia.aeroportcluj.utils;

public class HTMLizer
{
  public static String getTitle(String title)
  {
    return "<strong><p style=\"color:#3b6398\">" + title + "</p></strong>";
  }

  public static String getImage(String imageUrl)
  {
    return "<img src=\"" + imageUrl + "\" width=\"200px\" height=\"auto\" />";
  }

  public static String getDescr(String descr)
  {
    return "<html><head><style type=\"text/css\">body{color:#666666;}a {color: #3b6398; text-decoration:none;}strong {color:#3b6398;},</style></head><body><p style=\"color:#666666\">" +
        descr +
        "</p></body></html>";
  }
}
