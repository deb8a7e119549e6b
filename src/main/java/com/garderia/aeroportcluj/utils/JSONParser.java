/*
 * Posts form parameters and returns the reply as a JSON array: encode builds the URL-encoded body,
 * and makeHttpRequestToArray writes it, reads the whole response and parses it. The request
 * blocks, so on Android it has to run off the main thread.
 */
package com.garderia.aeroportcluj.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class JSONParser
{
  // ================================================================================
  // PUBLIC

  /**
   * Sends the params form-encoded (UTF-8) to url with the given method and parses the answer as
   * a JSON array. A network or parse error is logged and gives an empty array.
   */
  public JSONArray makeHttpRequestToArray(String url, String method, List<NameValuePair> params)
  {
    try
    {
      HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
      connection.setRequestMethod(method);
      // Required before getOutputStream, which otherwise throws.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

      OutputStream out = connection.getOutputStream();
      out.write(encode(params).getBytes("UTF-8"));
      out.close();

      // Sends the request; an HTTP error status makes this throw IOException, which ends in the
      // catch below.
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream answer = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for(int n = in.read(buffer); n != -1; n = in.read(buffer))
        answer.write(buffer, 0, n);
      in.close();
      connection.disconnect();

      // A reply that is valid JSON but not an array throws JSONException and so also yields an
      // empty array.
      return new JSONArray(answer.toString("UTF-8"));
    }
    catch (IOException | JSONException e)
    {
      Log.e("JSONParser", "request to " + url + " failed", e);
      return new JSONArray();
    }
  }

  // ================================================================================
  // PRIVATE

  private static String encode(List<NameValuePair> params) throws UnsupportedEncodingException
  {
    StringBuilder body = new StringBuilder();
    for(NameValuePair param : params)
    {
      // Puts '&' only between pairs: for tip=sosiri and zi=6 the body is tip=sosiri&zi=6, and a
      // space in a value becomes '+'.
      if(body.length() > 0) body.append('&');
      body.append(URLEncoder.encode(param.getName(), "UTF-8"));
      body.append('=');
      body.append(URLEncoder.encode(param.getValue(), "UTF-8"));
    }
    return body.toString();
  }
}
