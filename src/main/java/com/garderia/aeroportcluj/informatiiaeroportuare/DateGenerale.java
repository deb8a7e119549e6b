/*
 * Shows the "date_generale" data from GetData as HTML in a WebView, built from each entry's short
 * description. onCreate sets up the layout and the back button, and fetches only when
 * ConnectionDetector reports a connection. The GetData built in getData stores getArray() in
 * jsonArray inside onPostExecute and then calls setAllData, which concatenates the descriptions
 * and loads them. The header title is a literal set in setTitle, independent of the fetch.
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

public class DateGenerale extends Activity {

	private static final String METHOD = "date_generale";
	private static final String TWO_LINES = "\n\n";
	private static final String DESCR = "descriere_scurta";
	private JSONArray jsonArray;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView because window features cannot be requested after content
		// is added.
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
		// The title is fixed here rather than taken from the response.
		title.setText("Date generale");
	}

	private void getData() {
		GetData getData = new GetData(this, METHOD) {
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// setAllData relies on jsonArray being set here first.
				jsonArray = getArray();
				setAllData();
			}
		};
		getData.execute();
	}

	protected void setAllData() {
		String webViewText = "";
		// Prints the raw array to standard output before rendering.
		System.out.println(jsonArray.toString());
		try {
			// A JSONException from any entry skips the load, leaving the WebView blank.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);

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

}
