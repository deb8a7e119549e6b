/*
 * Fetches a JSON array from the flights API on a background thread, posting the method given to
 * the constructor under the key tip together with the language key limba. The constructor builds a
 * progress dialog, onPreExecute shows it and onPostExecute dismisses it, so it stays up for the
 * whole request. Callers read the result through getArray, which returns null until doInBackground
 * has stored the response.
 */
package com.garderia.aeroportcluj.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class GetData extends AsyncTask<Void, Void, Void>
{
  // ================================================================================
  // POST PROPERTIES

  private static final String METHOD = "tip";
  private static final String LANG = "limba";
  private static final String LANG_VALUE = "";

  // ================================================================================
  // PUBLIC

  public GetData(Context c, String method)
  {
    // The dialog is only built here; it appears once execute triggers onPreExecute.
    this.method = method;
    this.dialog = new ProgressDialog(c);
  }

  // ================================================================================
  // PROTECTED

  @Override
  protected void onPreExecute()
  {
    this.dialog.setMessage("Se incarca");
    this.dialog.setIndeterminate(false);
    this.dialog.setCancelable(true);
    this.dialog.show();
  }

  @Override
  protected Void doInBackground(Void... params)
  {
    ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
    // Parameters are posted in this order: tip, then limba with the fixed LANG_VALUE.
    parameters.add(new BasicNameValuePair(METHOD, this.method));
    parameters.add(new BasicNameValuePair(LANG, LANG_VALUE));

    System.out.println(parameters.toString());

    JSONParser jsonParser = new JSONParser();

    this.jsonArray = jsonParser.makeHttpRequestToArray(
        "http://flights.example/api/index.php",
        "POST",
        parameters);

    return null;
  }

  @Override
  protected void onPostExecute(Void result)
  {
    dialog.dismiss();
  }

  /**
   * Returns null until the task has finished, because the field is written by the background
   * thread in doInBackground.
   */
  public JSONArray getArray() { return jsonArray; }

  // ================================================================================
  // PRIVATE

  private ProgressDialog dialog;
  private String method;
  private JSONArray jsonArray = null;
}
