/*
 * Shows the entry at index 3 of the "tarife" array from GetData as HTML in a WebView, using only
 * its short description. onCreate inflates the layout, sets up the back button, and fetches only
 * when ConnectionDetector reports a connection; the header gets a fixed title either way.
 * onPostExecute stores getArray() and calls setAllData, which loads that single entry.
 */
package com.garderia.aeroportcluj.informatiiaeroportuare;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

public class Tarif4 extends Activity {

	private static final String DESCR = "descriere_scurta";
	private static final String METHOD = "tarife";
	/**
	 * Selects the fourth element; the response must have at least four entries, or getJSONObject
	 * throws and nothing loads.
	 */
	private static final int INDEX = 3;
	private static final String TWO_LINES = "\n\n";
	private JSONArray jsonArray;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, since Android rejects later feature requests.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webview);

		setBackButton();

		ConnectionDetector cd = new ConnectionDetector(this);
		if (cd.isConnected()) {
			getData();
		}
		setTitle();
	}

	private void setTitle() {
		TextView title = (TextView) findViewById(R.id.title);
		// Unlike the other tariff screens, this title is a literal, not the entry's title.
		title.setText("Tarif de servicii");
	}

	private void getData() {
		GetData getData = new GetData(this, METHOD) {
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// setAllData needs jsonArray, which is only assigned here.
				jsonArray = getArray();
				setAllData();
			}
		};
		getData.execute();
	}

	protected void setAllData() {
		String webViewText = "";
		try {
			// A missing index or description throws JSONException and skips putDataInWebView.
			JSONObject jsonObject = jsonArray.getJSONObject(INDEX);

			String descr = jsonObject.getString(DESCR);
			descr = HTMLizer.getDescr(descr);
			webViewText += descr;
			webViewText += TWO_LINES;

			putDataInWebView(webViewText);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void putDataInWebView(String webViewText) {
		webView.loadDataWithBaseURL("", webViewText, "text/html", "utf-8", "");
	}

	private void setBackButton() {
		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
	}

}
