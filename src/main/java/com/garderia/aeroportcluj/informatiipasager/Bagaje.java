/*
 * Baggage information screen: a GetData task for the "bagaje" method runs only when a connection
 * is detected, and its onPostExecute override fills jsonArray before calling setAllData.
 * setAllData concatenates each entry's long description, passed through HTMLizer.getDescr, and
 * loads the result into the WebView as UTF-8 HTML; the header always reads Bagaje.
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

public class Bagaje extends Activity {
	
	private static final String DESCR = "descriere_lunga";
	
	private static final String METHOD = "bagaje";
	
	private static final String TWO_LINES = "\n\n";
	
	private WebView webView;
	
	private JSONArray jsonArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView; requesting a window feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webview);
		setBackButton();
		if(new ConnectionDetector(this).isConnected()) {
			getData();
		}		
		// Set after the fetch is started but independent of it, so the header shows even offline.
		setTitle();
	}
	
	private void setTitle() {
		((TextView)findViewById(R.id.title)).setText("Bagaje");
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
	
	/**
	 * Replaces the WebView content with the joined HTML; an empty array yields an empty page.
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
