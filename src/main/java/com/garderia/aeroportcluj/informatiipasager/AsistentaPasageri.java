/*
 * Shows passenger assistance text: onCreate sets up the WebView and back button, starts a GetData
 * task for the "asistenta" method only when ConnectionDetector reports a connection, and sets the
 * fixed header ACTIVITY_TITLE. When the task completes, its callback saves the array, and
 * setAllData joins every entry's long description, converted by HTMLizer.getDescr, into one HTML
 * page.
 */
package com.garderia.aeroportcluj.informatiipasager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.garderia.aeroportcluj.R;
import com.garderia.aeroportcluj.utils.ConnectionDetector;
import com.garderia.aeroportcluj.utils.GetData;
import com.garderia.aeroportcluj.utils.HTMLizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsistentaPasageri extends Activity {
	
	private static final String ACTIVITY_TITLE = "Asistenta pasageri";
	
	/**
	 * Uses the long description key, unlike the fare and ticketing screens, which read
	 * descriere_scurta.
	 */
	private static final String DESCR = "descriere_lunga";
	
	private static final String METHOD = "asistenta";
	
	private static final String TWO_LINES = "\n\n";
	
	private WebView webView;
	
	private JSONArray jsonArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webview);
		setBackButton();
		if(new ConnectionDetector(this).isConnected()) {
			getData();
		}
		setTitle();
	}
	
	private void setTitle() {
		((TextView)findViewById(R.id.title)).setText(ACTIVITY_TITLE);
	}
	
	private void getData() {
		GetData getData = new GetData(this, METHOD) {
			
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				jsonArray = getArray();
				setAllData();
			}
		};
		getData.execute();
	}
	
	protected void setAllData() {
		// result grows by concatenation per entry; with n entries the page holds n descriptions,
		// each followed by TWO_LINES, and a JSONException on any entry means nothing is loaded.
		String result = "";
		try {
			for(int i=0; i<jsonArray.length(); i++) {
				JSONObject jObj = jsonArray.getJSONObject(i);
				String descr = jObj.getString(DESCR);
				descr = HTMLizer.getDescr(descr);
				result += descr + TWO_LINES;
			}
			putDataInWebView(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void putDataInWebView(String content){
		webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
	}
	
	private void setBackButton() {
		Button button = (Button) findViewById(R.id.back);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
				
			}
		});
	}

}
