/*
 * Arrivals board that reloads flights from the API once a minute while the activity is visible. A
 * Runnable on a main-thread Handler starts GetSosiri when connected and reschedules itself. onStop
 * removes the Runnable, and onRestart posts it again so data refreshes at once. GetSosiri rebuilds
 * the shared items list from the response in the background. onPostExecute then sorts the list by
 * id and shows it through a new adapter.
 */
package com.garderia.aeroportcluj.zboruri;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.garderia.aeroportcluj.R;
import com.garderia.aeroportcluj.utils.ConnectionDetector;
import com.garderia.aeroportcluj.utils.JSONParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sosiri extends Activity
{
  // ================================================================================
  // POLLING STUFF

  // repeat every minute to refresh data
  private static final long ONE_MINUTE = 60 * 1000L;
  /**
   * Created with the activity on the main thread, so refresh runs there and can start AsyncTasks.
   */
  Handler handler = new Handler();
  Runnable refresh;

  // ================================================================================
  // PROTECTED

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.sosiri);
    Button back = (Button)findViewById(R.id.back);
    back.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      { finish(); }
    });

    this.list = (ListView)findViewById(R.id.list);
    // Polling begins as soon as the screen is built.
    startRefreshTimer();
  }

  // ================================================================================
  // PRIVATE

  private void startRefreshTimer()
  {
    // task to be repeated
    refresh = new Runnable()
    {
      @Override
      public void run()
      {
        if(new ConnectionDetector(Sosiri.this).isConnected()) new GetSosiri().execute();
        // Rescheduled on every run, whether or not a fetch was started, so an offline period is
        // retried a minute later.
        handler.postDelayed(refresh, ONE_MINUTE);
      }
    };

    // initiate the runnable immediately
    handler.post(refresh);
  }

  private void populateList()
  {
    // An empty result keeps the previous adapter, so the board is not cleared by an empty refresh.
    this.adapter = new ZboruriListAdapter(this, this.items, false);
    if(this.adapter.getCount() > 0)
      this.list.setAdapter(adapter);
  }

  private void orderFlightsById()
  {
    // Ascending-id exchange sort. Each swap uses add then remove at the same index to replace the
    // element there. Example with ids [5,2]: the pair is swapped to [2,5].
    for(int i = 0; i < items.size()-1; i++)
    {
      for(int j = i+1; j < items.size(); j++)
      {
        ZborItem x1 = items.get(i);
        ZborItem x2 = items.get(j);

        if(x1.getId() > x2.getId())
        {
          items.add(i, x2);
          items.remove(i+1);
          items.add(j, x1);
          items.remove(j+1);
        }
      }
    }
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // The loop ends here, because only a run of refresh posts the next one.
    handler.removeCallbacks(refresh); //stop all other ondemand runnables
  }

  @Override
  protected void onRestart()
  {
    super.onRestart();
    handler.post(refresh); // refresh again, and each minute, when the user returns
  }

  // ================================================================================
  // RESULTS LIST

  List<ZborItem> items = new ArrayList<ZborItem>();
  /**
   * Replaced by populateList after every fetch.
   */
  ZboruriListAdapter adapter;
  ListView list;

  // ================================================================================
  // ASYNC GET SOSIRI

  private class GetSosiri extends AsyncTask<String, String, String>
  {
    private static final String TIP = "tip";
    private static final String TIP_VAL = "sosiri";

    /**
     * id_sosire is the sort key; flight, origin, sched, estim and remarks fill the ZborItem fields
     * in constructor order.
     */
    private static final String ID = "id_sosire";
    private static final String CURSA = "flight";
    private static final String DESTINATIE = "origin";
    private static final String ORA1 = "sched";
    private static final String ORA2 = "estim";
    private static final String STATUS = "remarks";

    ProgressDialog dialog;

    @Override
    protected void onPreExecute()
    {
      this.dialog = new ProgressDialog(Sosiri.this);
      this.dialog.setMessage("Se incarca...");
      this.dialog.setCancelable(true);
      this.dialog.setIndeterminate(false);
      this.dialog.show();
    }

    @Override
    protected String doInBackground(String... strings)
    {
      // A new list replaces items before the request; if parsing throws partway, items keeps the
      // entries read so far.
      items = new ArrayList<ZborItem>();

      Calendar c = Calendar.getInstance();
      int weekDay = c.get(Calendar.DAY_OF_WEEK);
      if(weekDay != Calendar.SATURDAY) weekDay = weekDay - 1;

      try
      {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(TIP, TIP_VAL));

        // Debug logging of the posted parameters and, after the call, the raw response array.
        Log.d("parametrii", parameters.toString());

        JSONParser jsonParser = new JSONParser();
        JSONArray json = jsonParser.makeHttpRequestToArray(
                "http://flights.example/api/index.php",
                "POST",
                parameters);

        Log.d("rezultate", json.toString());

        // Each element becomes one ZborItem, kept in response order until the sort in
        // onPostExecute.
        for (int i = 0; i < json.length(); i++) {
          JSONObject jsonObject = json.getJSONObject(i);

          String cursa = jsonObject.getString(CURSA);
          String destinatie = jsonObject.getString(DESTINATIE);
          String ora1 = jsonObject.getString(ORA1);
          String ora2 = jsonObject.getString(ORA2);
          String obs = jsonObject.getString(STATUS);
          int id = jsonObject.getInt(ID);

          ZborItem item = new ZborItem(cursa, destinatie, ora1, ora2, obs, id);
          items.add(item);
        }
      }

      catch (JSONException e)
      {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(String s)
    {
      // Runs on the UI thread once the background fetch has filled items, so sorting and adapter
      // creation see the complete list.
      dialog.dismiss();

      orderFlightsById();
      populateList();
    }
  }
}
