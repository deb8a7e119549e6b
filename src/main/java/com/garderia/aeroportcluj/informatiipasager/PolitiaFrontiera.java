/*
 * Displays the border police information from the service method "frontiera" as HTML in a WebView,
 * under the heading ACTIVITY_TITLE. GetData's array is stored in jsonArray by the onPostExecute
 * override and passed to setAllData. setAllData wraps each descriere_lunga with HTMLizer.getDescr
 * and loads the joined string with putDataInWebView. The fetch happens only when
 * ConnectionDetector reports a connection at creation time, and this class never retries it.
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

public class PolitiaFrontiera extends Activity {
	
	//constanta pentru metoda din serviciu
	private static final String METHOD = "frontiera";
	
	private static final String DESCR = "descriere_lunga";
	
	private static final String TWO_LINES = "\n\n";

	private static final String ACTIVITY_TITLE = "Politia de Frontiera";
	
	private WebView webView;
	private JSONArray jsonArray;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		
		webView = (WebView)findViewById(R.id.webview);
		setBackButton();
		
		//testeaza daca aveti acces la internet
		ConnectionDetector con = new ConnectionDetector(this);
		// The check runs once in onCreate, so connecting after the screen opens does not load the
		// text until the activity is created again.
		if(con.isConnected()) {
			getData();
		}
		
		setTitle();
	}
	
	private void setTitle() {
		TextView txtTitle = (TextView)findViewById(R.id.title);	
		txtTitle.setText(ACTIVITY_TITLE);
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

	//Afiseaza datele de pe ecran
	protected void setAllData() {
		String toate = "";
		try {
			// A JSONException from any object aborts the loop and is only printed.
			// putDataInWebView is then skipped, leaving the WebView as it was.
			for(int i=0; i<jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i); //obiectul curent
				String descr = obj.getString(DESCR); //selectam string-ul
				descr = HTMLizer.getDescr(descr); //construim HTML-ul cu descrierea
				toate = toate + descr + TWO_LINES;
			}
			putDataInWebView(toate);
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}
	
	private void putDataInWebView(String toate) {
		//incarcam datele in WebView
		webView.loadDataWithBaseURL("", toate, "text/html", "utf-8", "");
	}

	/**
	 * The on-screen back button calls onBackPressed, so it acts like the system back key.
	 */
	private void setBackButton() {
		Button btnBack = (Button)findViewById(R.id.back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
