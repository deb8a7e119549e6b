/*
 * Fetches the aircraft list with the "aeronave" method and shows one row per aircraft in a
 * ListView. onCreate looks up views, sets the title and back button, then getAllData starts the
 * GetData request only if ConnectionDetector reports a connection. The request's onPostExecute
 * stores the array and calls setAllData. setAllData turns each JSON object into an Aeronava in
 * items and then attaches a new AeronaveAdapter over that list. findViews must run before
 * setAdapter so listView is set, which the onCreate order guarantees.
 */
package com.garderia.aeroportcluj.informatiipasager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garderia.aeroportcluj.R;
import com.garderia.aeroportcluj.utils.ConnectionDetector;
import com.garderia.aeroportcluj.utils.GetData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipuriAeronave extends Activity {
	private ListView listView;

	/**
	 * Filled only by setAllData; each call appends, so entries from an earlier call would stay in
	 * the list.
	 */
	private ArrayList<Aeronava> items = new ArrayList<Aeronava>();

	private static final String METHOD = "aeronave";

	private static final String NAME = "nume";
	private static final String ABBR = "prescurtare";
	private static final String SEATS = "locuri";
	private static final String LENGTH = "lungime";
	private static final String HEIGHT = "inaltime";
	private static final String WING_SPAN = "avengura";
	private static final String ENGINES = "motoare";
	private static final String WEIGHT = "greutate_maxima";

	private JSONArray jsonArray;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.stiri_evenimente);

		findViews();
		setTitle();
		setBackButton();

		getAllData();
	}

	private void getAllData() {
		GetData getData = new GetData(this, METHOD) {
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// The array must be stored before setAllData, which reads it from the field.
				TipuriAeronave.this.jsonArray = getArray();
				TipuriAeronave.this.setAllData();
			}
		};

		// The GetData object is built either way, but execute runs only with a connection; without
		// one the list stays empty.
		ConnectionDetector cd = new ConnectionDetector(this);
		if (cd.isConnected()) {
			getData.execute();
		}
	}

	protected void setAllData() {
		try {
			// A key missing in an object leaves that field of the aircraft empty.
			for (int i = 0; i < jsonArray.length(); i++) {
				// An element that is not a JSON object throws JSONException here, abandoning the
				// rest of the loop and the setAdapter call. Aircraft already added stay in items
				// but are never shown.
				JSONObject genObj = jsonArray.getJSONObject(i);

				String name = genObj.optString(NAME);
				String abbr = genObj.optString(ABBR);
				String seats = genObj.optString(SEATS);
				String length = genObj.optString(LENGTH);
				String height = genObj.optString(HEIGHT);
				String wingSpan = genObj.optString(WING_SPAN);
				String engines = genObj.optString(ENGINES);
				String weight = genObj.optString(WEIGHT);

				items.add(new Aeronava(name, abbr, seats, length, height,
						wingSpan, engines, weight));
			}
			
			// The adapter is created after the loop, so it receives the complete list in one step.
			setAdapter();

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void setAdapter() {
		AeronaveAdapter adapter = new AeronaveAdapter(this, items);
		listView.setAdapter(adapter);
	}

	private void setBackButton() {
		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void findViews() {
		listView = (ListView) findViewById(R.id.list);
		// A divider height of 0 removes the lines between rows.
		listView.setDividerHeight(0);
	}

	private void setTitle() {
		TextView titleText = (TextView) findViewById(R.id.title);
		titleText.setText("Tipuri de aeronave");
	}
}
