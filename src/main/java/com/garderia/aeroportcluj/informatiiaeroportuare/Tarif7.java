/*
 * Renders the seventh object of the "tarife" list: onCreate inflates the webview layout, wires the
 * back button to onBackPressed and, if ConnectionDetector reports a connection, runs a GetData
 * task. Its onPostExecute override stores the fetched array in jsonArray before calling
 * setAllData, which reads the entry's title and short description, converts the description with
 * HTMLizer.getDescr and loads it into the WebView.
 */
package com.garderia.aeroportcluj.informatiiaeroportuare;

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

/**
 * Shows one fare entry from the shared "tarife" list. Only INDEX differs from Tarif5 and Tarif6.
 */
public class Tarif7 extends Activity {
	
	private static final String TITLE = "titlu";
	
	private static final String DESCR = "descriere_scurta";
	
	private static final String METHOD = "tarife";
	
	private static final String TWO_LINES = "\n\n";
	
	private WebView webView;
	
	private JSONArray jsonArray;
	
	/**
	 * 6 selects the seventh entry; a list of six or fewer objects leaves this screen without
	 * content.
	 */
	private static final int INDEX = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView because window features cannot be added after content is
		// set; the layout holds its own title view and back button.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webview);
		setBackButton();
		if(new ConnectionDetector(this).isConnected()) {
			getData();
		}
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
	
	private void setTitle(String title) {
		TextView titleTV = (TextView) findViewById(R.id.title);
		titleTV.setText(title);
	}
	
	protected void setAllData() {
		String result = "";
		try {
			JSONObject jObj = jsonArray.getJSONObject(INDEX);
			setTitle(jObj.getString(TITLE));
			String descr = jObj.getString(DESCR);
			descr = HTMLizer.getDescr(descr);
			result += descr + TWO_LINES;
			putDataInWebView(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Loads the string as HTML with UTF-8 encoding, replacing whatever the WebView showed before.
	 */
	private void putDataInWebView(String content) {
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
