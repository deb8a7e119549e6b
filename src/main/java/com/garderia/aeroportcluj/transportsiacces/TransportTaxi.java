/*
 * Shows taxi information fetched with the "taxi" method as a single HTML page in a WebView.
 * onCreate sets up the layout and back button and calls getData only when ConnectionDetector
 * reports a connection. The GetData callback keeps the returned array in jsonArray and calls
 * setAllData. setAllData converts each record's long description with HTMLizer, joins them and
 * loads the page once.
 */
package com.garderia.aeroportcluj.transportsiacces;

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

public class TransportTaxi extends Activity {
	private final static String ACTIVITY_TITLE = "Taxi";

	private WebView webView;
	private final static String TWO_LINES = "\n\n";
	private final static String METHOD = "taxi";
	private final static String DESCR = "descriere_lunga";

	private JSONArray jsonArray;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);

		webView = (WebView) findViewById(R.id.webview);

		// The back button is wired before the connection check, so it works even when no request
		// is made.
		setBackButton();

		ConnectionDetector cd = new ConnectionDetector(this);
		// If there is no connection, the WebView stays empty and nothing retries.
		if (cd.isConnected()) {
			getData();
		}

		setTitle();
	}

	private void setTitle() {
		TextView titleText = (TextView) findViewById(R.id.title);
		titleText.setText(ACTIVITY_TITLE);
	}

	private void getData() {
		GetData getData = new GetData(this, METHOD) {
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// The field must hold the array before setAllData runs, as that method takes no
				// parameter.
				TransportTaxi.this.jsonArray = getArray();
				TransportTaxi.this.setAllData();
			}
		};

		getData.execute();
	}

	protected void setAllData() {
		String dataForWebView = "";

		try {
			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject genObj = jsonArray.getJSONObject(i);

				// A missing key makes getString throw JSONException. The catch then skips
				// putDataInWebView, so the page stays blank rather than partial.
				String currentData = genObj.getString(DESCR);
				currentData = HTMLizer.getDescr(currentData);

				// These newlines render as whitespace in text/html, not as blank lines.
				dataForWebView += currentData + TWO_LINES;
			}

			putDataInWebView(dataForWebView);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void putDataInWebView(String dataForWebView) {
		webView.loadDataWithBaseURL("", dataForWebView, "text/html", "utf-8",
				"");
	}

	private void setBackButton() {
		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
