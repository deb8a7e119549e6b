/*
 * Shows a list of hotels as HTML in a WebView, built from the JSON array that GetData loads for
 * the key "hoteluri". onCreate inflates the webview layout, wires the back button, and starts the
 * fetch only when ConnectionDetector reports a connection. The fetch's onPostExecute override
 * stores getArray() in jsonArray and calls setAllData, which joins every entry's title and short
 * description into one string for the WebView. When there is no connection, nothing is fetched and
 * the WebView stays empty, while the header still shows the fixed title.
 */
package com.garderia.aeroportcluj.cazare;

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

public class Hoteluri extends Activity {

	private static final String ACTIVITY_TITLE = "Hoteluri";
	private static final String TWO_LINES = "\n\n";
	/**
	 * Keys read from each array entry; if an entry lacks either key, getString throws
	 * JSONException.
	 */
	private static final String TITLE = "titlu";
	private static final String DESCR = "descriere_scurta";
	private static final String METHOD = "hoteluri";
	private GetData getData;
	private JSONArray jsonArray;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);

		// Runs after setContentView, because findViewById only finds views in the inflated layout.
		findViews();
		setBackButton();

		getData = new GetData(this, METHOD) {
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// jsonArray is first assigned here, so setAllData depends on this callback having
				// run.
				jsonArray = getArray();
				setAllData();
			}
		};
		ConnectionDetector cd = new ConnectionDetector(this);
		if (cd.isConnected()) {
			getData.execute();
		}
		setTitle();
	}

	private void setTitle() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(ACTIVITY_TITLE);
	}

	protected void setAllData() {
		String webViewText = "";
		try {
			// A JSONException from any entry jumps past putDataInWebView, so one bad entry blanks
			// the whole page; an empty array loads an empty string.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);

				String title = jsonObject.getString(TITLE);
				String newTitle = HTMLizer.getTitle(title);
				webViewText += newTitle;

				String descr = jsonObject.getString(DESCR);
				descr = HTMLizer.getDescr(descr);
				webViewText += descr;
				webViewText += TWO_LINES;
			}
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

	private void findViews() {
		webView = (WebView) findViewById(R.id.webview);
	}

}
