package com.garderia.aeroportcluj.utils;

public class HTMLizer
{
  public static String getTitle(String x)
  {
    return "<strong><p style=\"color:#3b6398\">" + x + "</p></strong>";
  }

  public static String getImage(String x)
  {
    return "<img src=\"" + x + "\" width=\"200px\" height=\"auto\" />";
  }

  public static String getDescr(String x)
  {
    return "<html><head><style type=\"text/css\">body{color:#666666;}a {color: #3b6398; text-decoration:none;}strong {color:#3b6398;},</style></head><body><p style=\"color:#666666\">" +
        x +
        "</p></body></html>";
  }
}
