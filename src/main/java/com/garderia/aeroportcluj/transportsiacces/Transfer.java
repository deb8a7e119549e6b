/*
 * Builds one HTML page describing transfer offers fetched with the "transfer" method. onCreate
 * starts GetData only when connected, and its onPostExecute stores the array and calls setAllData.
 * For each record, setAllData appends in a fixed order the image, title, short description, long
 * description and contact, each passed through the matching HTMLizer helper. The whole string is
 * loaded into the WebView once at the end.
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

public class Transfer extends Activity {
	private final static String ACTIVITY_TITLE = "Transfer";

	private WebView webView;
	/**
	 * Unlike TWO_LINES, this is HTML markup, so it does force a line break in the rendered page.
	 */
	private final static String BR = "<br>";
	private final static String TWO_LINES = "\n\n";
	private final static String METHOD = "transfer";
	private final static String DESCR = "descriere";
	private final static String IMAGE = "poza";
	private final static String TITLE = "titlu_hotel";
	private final static String LONG_DESCR = "descriere_lunga";
	private final static String CONTACT = "contact";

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

		setBackButton();

		ConnectionDetector cd = new ConnectionDetector(this);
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
				// setAllData reads jsonArray from the field, so it has to be assigned first.
				Transfer.this.jsonArray = getArray();
				Transfer.this.setAllData();
			}
		};

		getData.execute();
	}

	protected void setAllData() {
		String dataForWebView = "";

		try {
			// A key missing in a record leaves that part of the record empty.
			for (int i = 0; i < jsonArray.length(); i++) {
				// Only a non-object element can throw here, since the fields below use optString;
				// that exception drops the whole page.
				JSONObject genObj = jsonArray.getJSONObject(i);

				String image = genObj.optString(IMAGE);
				// The image comes first, followed by a break, so the title starts below the
				// picture.
				image = HTMLizer.getImage(image);
				dataForWebView += image + BR;

				String title = genObj.optString(TITLE);
				title = HTMLizer.getTitle(title);
				dataForWebView += title;

				String descr = genObj.optString(DESCR);
				descr = HTMLizer.getDescr(descr);
				dataForWebView += descr;

				String longDescr = genObj.optString(LONG_DESCR);
				longDescr = HTMLizer.getDescr(longDescr);
				// In text/html these newlines render as whitespace, not as blank lines.
				dataForWebView += longDescr + TWO_LINES;

				String contact = genObj.optString(CONTACT);
				contact = HTMLizer.getDescr(contact);
				// The trailing newlines close each record before the next record's image is
				// appended.
				dataForWebView += contact + TWO_LINES;
			}

			// Loading happens once, after all records are joined, not per record.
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
