/*
 * Shows the entry at index 2 of the "tarife" array from GetData, with its title in the header and
 * its short description in the WebView. onCreate inflates the layout, hooks up the back button,
 * and calls getData only when ConnectionDetector reports a connection. The GetData callback stores
 * the array and calls setAllData, which reads only that one element. If there is no fetch or a
 * JSONException occurs, the header keeps its layout text and the WebView stays empty.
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

public class Tarif3 extends Activity {

	private static final String DESCR = "descriere_scurta";
	private static final String METHOD = "tarife";
	/**
	 * Selects the third element; the array needs at least three entries, or getJSONObject throws
	 * and the screen stays blank.
	 */
	private static final int INDEX = 2;
	private static final String TWO_LINES = "\n\n";
	private static final String TITLE = "titlu";
	private JSONArray jsonArray;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, or Android throws when the feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.webview);

		setBackButton();

		ConnectionDetector cd = new ConnectionDetector(this);
		if (cd.isConnected()) {
			getData();
		}
	}

	private void getData() {
		GetData getData = new GetData(this, METHOD) {
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// setAllData dereferences this field, so it runs only after the array has been set
				// here.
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
		String webViewText = "";
		try {
			JSONObject jsonObject = jsonArray.getJSONObject(INDEX);

			String title = jsonObject.getString(TITLE);
			// The header changes before the description lookup, so a missing description still
			// shows the title.
			setTitle(title);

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
