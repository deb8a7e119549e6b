/*
 * Loads the customs formalities text from the service method "vama" and shows it as one HTML page
 * in a WebView titled by ACTIVITY_TITLE. onCreate starts the request only if ConnectionDetector
 * reports a connection. When it finishes, the overridden onPostExecute keeps the array in
 * jsonArray and calls setAllData. setAllData turns each object's descriere_lunga into HTML with
 * HTMLizer.getDescr, joins the pieces in array order and hands the string to putDataInWebView.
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

public class FormalitatiVamale extends Activity {
	
	//constanta pentru metoda din serviciu
	private static final String METHOD = "vama";
	
	private static final String DESCR = "descriere_lunga";
	private static final String ACTIVITY_TITLE = "Formalitati vamale";
	
	private static final String TWO_LINES = "\n\n";
	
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
		// The title below is set whether or not the request is started.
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
			// jsonArray is read here only after the callback has assigned it. A single object
			// without descriere_lunga throws JSONException, and the whole page is left unloaded.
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

	private void setBackButton() {
		Button btnBack = (Button)findViewById(R.id.back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
