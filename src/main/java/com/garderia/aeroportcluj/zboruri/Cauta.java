/*
 * Flight search screen: on create it fetches the list of locations once if connected, then wires a
 * day picker, a departures radio button and a search button. Location names and their ids arrive
 * as two parallel arrays from GetLocatii, and the autocomplete listeners keep locationIndex and
 * isLocationSet in step with what the user typed or picked. The search button runs GetFlights,
 * which posts the chosen option, location id and day and builds the ZborItem list. On a non-empty
 * result the list is sorted by id and replaces the search form. Back first returns from results to
 * the form and only then closes the activity.
 */
package com.garderia.aeroportcluj.zboruri;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garderia.aeroportcluj.R;
import com.garderia.aeroportcluj.utils.ConnectionDetector;
import com.garderia.aeroportcluj.utils.HideKeyboard;
import com.garderia.aeroportcluj.utils.JSONParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cauta extends Activity
{
  // ================================================================================
  // SEARCH OPTIONS

  private static final int PLECARI = 0;
  /**
   * Sent as optiune: PLECARI (0) when the departures radio button is checked, otherwise SOSIRI
   * (1).
   */
  private static final int SOSIRI = 1;

  // ================================================================================
  // PROTECTED

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because Android accepts window features only before content
    // is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.cauta);

    this.locationView = (AutoCompleteTextView)findViewById(R.id.location);
    this.layout = (LinearLayout)findViewById(R.id.layout);
    this.list = (ListView)findViewById(R.id.list);

    this.layout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Tapping the form background closes the keyboard left open by the location field.
        new HideKeyboard(Cauta.this, layout);
      }
    });

    // Loaded before setWeekDay runs, because setWeekDay indexes this array to label the day
    // button; this replaces the array the field was initialized with.
    this.weekDays = getResources().getStringArray(R.array.week_days);

    //get the locations being this request only once, before everything else
    if(new ConnectionDetector(this).isConnected())
      new GetLocatii().execute();
    // Without a connection the locations are not fetched, so setLocations is not called and the
    // autocomplete gets no adapter.
    setBackButton();
    setWeekDay();
    setOptions();
    setSearchButton();
  }

  // ================================================================================
  // PRIVATE

  private void setSearchButton()
  {
    this.search = (Button)findViewById(R.id.search);
    this.search.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // A new task is created on each tap, since an AsyncTask instance can execute only once;
        // when there is no connection the tap does nothing.
        if(new ConnectionDetector(Cauta.this).isConnected())
          new GetFlights().execute();
      }
    });
  }

  private void setWeekDay()
  {
    this.selectDay = (Button)findViewById(R.id.filter);
    Calendar c = Calendar.getInstance();
    // in the shared database:
    //      monday = 1 => ... => sunday = 7
    // in android Calendar class:
    //      sunday = 1 => monday = 2 => ... => saturday = 7
    this.dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
    // Example: on a Wednesday Calendar gives 4, so dayOfWeek becomes 3 and the button shows
    // weekDays[2]. Sunday gives 1, which is handled separately as 7 with weekDays[6].
    if(dayOfWeek == Calendar.SUNDAY) { this.selectDay.setText(weekDays[6]); dayOfWeek = 7; }
    else { dayOfWeek = dayOfWeek - 1; this.selectDay.setText(weekDays[dayOfWeek - 1]); }

    this.selectDay.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        AlertDialog.Builder dialog = new AlertDialog.Builder(Cauta.this);
        dialog.setItems(weekDays, new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialogInterface, int i)
          {
            // The dialog lists weekDays in array order, so item index i becomes day i+1. For
            // example, the first entry (index 0) sends 1.
            dayOfWeek = i+1;
            selectDay.setText(weekDays[i]);
          }
        });
        dialog.setCancelable(true);
        dialog.show();
      }
    });
  }

  /**
   * Called from GetLocatii.onPostExecute after localitati and idLocalitati are filled. The adapter
   * suggests entries from localitati, and setThreshold(1) makes suggestions appear after one typed
   * character.
   */
  private void setLocations()
  {
    ArrayAdapter<String> adapter = new ArrayAdapter<String>
        (this, android.R.layout.simple_list_item_1, this.localitati);
    this.locationView.setAdapter(adapter);
    this.locationView.setThreshold(1);

    this.locationView.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void onTextChanged(CharSequence charSequence,
                                int start, int before, int count)
      {
        //nothing
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence,
                                    int start, int count, int after)
      {
        //nothing
      }

      @Override
      public void afterTextChanged(Editable editable)
      {
        // Only a whole-text, case-insensitive match records an index. Partial or unknown text
        // leaves the previous locationIndex and flag unchanged, which is why GetFlights also
        // checks isLocationOk. Clearing the field resets the flag.
        if(locationView.getText().toString().length() != 0)
        {
          for(int i = 0; i < localitati.length; i++)
            if(localitati[i].equalsIgnoreCase(locationView.getText().toString()))
            {
              locationIndex = i;
              isLocationSet = true;
              break;
            }
        }
        else isLocationSet = false;
      }
    });

    this.locationView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
      {
        // Picking a suggestion from the dropdown hides the keyboard.
        new HideKeyboard(Cauta.this, layout);
      }
    });

    this.locationView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view,
                                 int i, long l)
      {
        for(int j = 0; j < localitati.length; j++)
          if(localitati[j].equalsIgnoreCase(locationView.getText().toString()))
          {
            locationIndex = j;
            return;
          }

        isLocationSet = true;
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView)
      {
        isLocationSet = false;
      }
    });
  }

  private void setOptions()
  {
    // Only the departures button is kept; GetFlights treats any state other than checked as
    // arrivals.
    this.plecari = (RadioButton)findViewById(R.id.radioPlecari);
  }

  private void setBackButton()
  {
    Button back = (Button)findViewById(R.id.back);
    back.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Goes through the overridden onBackPressed, so from the results it returns to the form
        // instead of closing.
        onBackPressed();
      }
    });
  }

  private void setAdapter()
  {
    // A new adapter is built on each search because GetFlights replaces the items list instead of
    // filling the old one.
    this.adapter = new ZboruriListAdapter(this, this.items);
    this.list.setAdapter(this.adapter);
  }

  // ================================================================================
  // VALIDATION

  private boolean isLocationOk()
  {
    // Compares the current text with every location name, ignoring case; any match returns true,
    // and text not in the list returns false.
    String location = this.locationView.getText().toString();

    for(int i = 0; i < this.localitati.length; i++)
      if(location.equalsIgnoreCase(this.localitati[i])) return true;

    return false;
  }

  // ================================================================================
  // INPUT WIDGETS

  private RadioButton plecari;
  private Button selectDay;
  private AutoCompleteTextView locationView;

  // ================================================================================
  // COMMAND WIDGETS

  private Button search;

  // ================================================================================
  // LOCATIONS

  private String[] localitati;
  /**
   * Parallel to localitati: idLocalitati[i] is the id sent for the name at localitati[i].
   */
  private String[] idLocalitati;
  /**
   * GetFlights reads this only when isLocationSet is true and the text still matches a location.
   */
  private int locationIndex;
  private boolean isLocationSet = false;

  // ================================================================================
  // FILTER PARAMETERS

  private String[] weekDays = new String[12];
  /**
   * Sent as zi; set from today's date in setWeekDay and changed through the day dialog.
   */
  private int dayOfWeek;
  /**
   * Recomputed from the radio button at the start of every search.
   */
  private int option;

  // ================================================================================
  // RESULTS

  private ZboruriListAdapter adapter;
  private List<ZborItem> items = new ArrayList<ZborItem>();
  private ListView list;
  private LinearLayout layout;
  private boolean areFlightsListed = false; // on back press

  // ================================================================================
  // ASYNC GET LOCATII

  private class GetLocatii extends AsyncTask<String, String, String>
  {
    private static final String TIP   = "tip";
    private static final String TIP_VAL   = "locatii";

    private static final String LIMBA = "limba";
    private static final String LIMBA_VAL = "";

    /**
     * Each element of the response must carry oras (the name) and id_locatie (the id).
     */
    private static final String ID_ORAS   = "id_locatie";
    private static final String ORAS  = "oras";

    private ProgressDialog dialog;

    @Override
    protected void onPreExecute()
    {
      this.dialog = new ProgressDialog(Cauta.this);
      this.dialog.setMessage("Se incarca...");
      this.dialog.setCancelable(true);
      this.dialog.setIndeterminate(false);
      this.dialog.show();
    }

    @Override
    protected String doInBackground(String... strings)
    {
      List<NameValuePair> parameters = new ArrayList<NameValuePair>();
      parameters.add(new BasicNameValuePair(TIP, TIP_VAL));
      parameters.add(new BasicNameValuePair(LIMBA, LIMBA_VAL));

      JSONParser jsonParser = new JSONParser();
      try
      {
        JSONArray json = jsonParser.makeHttpRequestToArray(
            "http://flights.example/api/index.php",
            "POST",
            parameters);

        // Both arrays are sized from the response, so index i pairs a name with its id. If a
        // JSONException stops the loop, the later entries stay null.
        localitati = new String[json.length()];
        idLocalitati = new String[json.length()];

        for(int i = 0; i < json.length(); i++)
        {
          JSONObject object = json.getJSONObject(i);
          localitati[i] = object.getString(ORAS);
          idLocalitati[i] = object.getString(ID_ORAS);
        }
      }
      catch (JSONException e)
      { e.printStackTrace(); }

      return null;
    }

    @Override
    protected void onPostExecute(String s)
    {
      dialog.dismiss();
      // setLocations needs the filled arrays, so it runs only after the background work ends, on
      // the UI thread.
      setLocations();
    }
  }

  // ================================================================================
  // ASYNC SEARCH FLIGHTS

  private class GetFlights extends AsyncTask<String, String, String>
  {
    private static final String TIP = "tip";
    private static final String TIP_VALUE = "cautare";

    private static final String LIMBA = "limba";
    private static final String LIMBA_VALUE = "";

    private static final String COMPANIE = "companie";
    private static final String COMPANIE_VALUE = "";

    private static final String OPTIUNE = "optiune";
    private static final String ZI  = "zi";
    private static final String LOCATIE = "locatie";

    /**
     * Response keys for each flight; numar, oras, ora_sosire, ora_plecare and id_zbor feed a
     * ZborItem in that order, with an empty observation.
     */
    private static final String ID   = "id_zbor";
    private static final String CURSA   = "numar";
    private static final String DESTINATIE  = "oras";
    private static final String ORA1   = "ora_sosire";
    private static final String ORA2   = "ora_plecare";

    private ProgressDialog dialog;

    @Override
    protected void onPreExecute()
    {
      this.dialog = new ProgressDialog(Cauta.this);
      this.dialog.setMessage("Se incarca...");
      this.dialog.setIndeterminate(false);
      this.dialog.setCancelable(true);
      this.dialog.show();
    }

    @Override
    protected String doInBackground(String... strings)
    {
      List<NameValuePair> parameters = new ArrayList<NameValuePair>();
      parameters.add(new BasicNameValuePair(TIP, TIP_VALUE));
      parameters.add(new BasicNameValuePair(LIMBA, LIMBA_VALUE));
      parameters.add(new BasicNameValuePair(COMPANIE, COMPANIE_VALUE));

      // option is a field of the activity, so each search overwrites the value from the previous
      // one.
      if(plecari.isChecked()) option = PLECARI;
      else option = SOSIRI;

      parameters.add(new BasicNameValuePair(OPTIUNE, "" + option));

      // The location id is sent only when a name was matched and the current text still matches
      // one; otherwise locatie is sent empty. Example: picking the third name gives locationIndex
      // 2 and sends idLocalitati[2].
      if(isLocationSet && isLocationOk())
        parameters.add(new BasicNameValuePair(LOCATIE, idLocalitati[locationIndex]));
      else
        parameters.add(new BasicNameValuePair(LOCATIE, ""));

      // Added last, so the parameters go out as tip, limba, companie, optiune, locatie, zi.
      parameters.add(new BasicNameValuePair(ZI, "" + dayOfWeek));

      JSONParser jsonParser = new JSONParser();
      JSONArray jsonArray = jsonParser.makeHttpRequestToArray(
          "http://flights.example/api/index.php",
          "POST",
          parameters);

      try
      {
        // A fresh list replaces items on each search; if parsing throws partway, items keeps the
        // flights read so far.
        items = new ArrayList<ZborItem>();
        for(int i = 0; i < jsonArray.length(); i++)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          String cursa = jsonObject.getString(CURSA);
          String destinatie = jsonObject.getString(DESTINATIE);
          String ora1 = jsonObject.getString(ORA1);
          String ora2 = jsonObject.getString(ORA2);
          String obs = "";
          int id = jsonObject.getInt(ID);

          ZborItem flight = new ZborItem(cursa, destinatie, ora1, ora2, obs, id);
          items.add(flight);
        }
      }
      catch (JSONException e)
      { e.printStackTrace(); }

      return null;
    }

    @Override
    protected void onPostExecute(String s)
    {
      this.dialog.dismiss();

      // An empty result shows a toast and leaves the search form visible.
      if(items.size() == 0)
        Toast.makeText(Cauta.this,
            "Nu a fost gasit nici un zbor",
            Toast.LENGTH_SHORT).show();
      else
      {
        // Sorted before the adapter is built, so the list shows flights in ascending id order.
        orderFlightsById();
        list.setVisibility(View.VISIBLE);
        setAdapter();
        areFlightsListed = true;
        // Hiding the form and setting areFlightsListed lets onBackPressed bring the form back.
        layout.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onBackPressed()
  {
    // A back press from the results restores the form and keeps the activity open; a back press
    // from the form closes it.
    if(areFlightsListed)
    {
      areFlightsListed = false;
      list.setVisibility(View.GONE);
      layout.setVisibility(View.VISIBLE);
    }
    else finish();
  }

  /**
   * Exchange sort by ascending id: for each position i, any later item with a smaller id is
   * swapped into i. Each swap is an add followed by a remove at the same index, which replaces the
   * element there. Example with ids [3,1]: add(0,1) gives [1,3,1], remove(1) gives [1,1], add(1,3)
   * gives [1,3,1], and remove(2) gives [1,3].
   */
  private void orderFlightsById()
  {
    for(int i = 0; i < items.size()-1; i++)
    {
      for(int j = i + 1; j < items.size(); j++)
      {
        ZborItem x1 = items.get(i);
        ZborItem x2 = items.get(j);

        if(x1.getId() > x2.getId())
        {
          // x1 and x2 were read before the swap, so both writes use the original pair.
          items.add(i, x2);
          items.remove(i + 1);
          items.add(j, x1);
          items.remove(j + 1);
        }
      }
    }
  }
}
