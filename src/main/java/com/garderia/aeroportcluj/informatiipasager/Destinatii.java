/*
 * Fetches destinations from the service method "destinatii" when a connection is reported, turns
 * each JSON object into a Destinatie, and shows them in a ListView through DestinatiiAdapter.
 * onCreate binds the list and the back button, then starts the request. The completion callback
 * stores the array and calls setData, which fills items in array order and only then attaches the
 * adapter.
 */
package com.garderia.aeroportcluj.informatiipasager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.garderia.aeroportcluj.R;
import com.garderia.aeroportcluj.utils.ConnectionDetector;
import com.garderia.aeroportcluj.utils.GetData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Destinatii extends Activity {

	private static final String METHOD = "destinatii";
	private static final String COUNTRY = "tara";
	private static final String CITY = "oras";
	private static final String AIRPORT = "aeroport";
	private static final String LINK = "link";
	
	private ListView listView;
	private JSONArray jsonArray;	
	/**
	 * Filled in array order by setData. getCountry relies on index i being the number of rows
	 * already added, so it can look back over them.
	 */
	private ArrayList<Destinatie> items = new ArrayList<Destinatie>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.destinatii);
		
		findViews();
		setBackButton();
		getData();
	}

	private void getData() {
		GetData getData = new GetData(this, METHOD) {
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				jsonArray = getArray(); //JSONArray returnat de metoda JSON
				setData(); //setam toate datele pe ecran
			}
		};
		//testeaza daca aveti acces la internet
		ConnectionDetector con = new ConnectionDetector(this);
		// Without a connection no request is made, and the list never gets an adapter.
		if(con.isConnected()) {
			getData.execute(); //executam
		}
	}
	
	protected void setData() {
		try {
			for(int i=0; i<jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i); //curent
				String country = getCountry(obj, i);
				
				// getString throws when any of these keys is missing. That ends the loop before
				// setAdapter, so no rows are shown.
				String city = obj.getString(CITY);
				String airport = obj.getString(AIRPORT);
				String link = obj.getString(LINK);
				
				System.out.println(i + " " + country + " " + city);
				
				items.add(new Destinatie(country, city, airport, link));
			}
			setAdapter();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private String getCountry(JSONObject obj, int crtIndex) {
		// A missing country defaults to Romania. Walking back to the nearest row with a non-empty
		// country, a match blanks this one, so a country shows only at the start of its run. For
		// example, Italy, Italy, Spain gives Italy, empty, Spain: at index 2 the empty row 1 is
		// skipped and row 0 differs.
		String country = obj.optString(COUNTRY, "Romania");
		for(int i=crtIndex-1; i>-1; i--) {
			if(!items.get(i).getCountry().equals("")) {
				//nu mai trebuie sa afiseze tara anterioara, o pun ""
				if(items.get(i).getCountry().equals(country))
					country = "";
				
				break; //ma opresc la primul care are country != ""
			}
		}
		
		return country;
	}

	private void setAdapter() {
		DestinatiiAdapter adapter = new DestinatiiAdapter(this, items);
		listView.setAdapter(adapter);
	}

	private void setBackButton() {
		Button btnBack = (Button)findViewById(R.id.back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	
	private void findViews() {
		listView = (ListView)this.findViewById(R.id.list);
	}
}
