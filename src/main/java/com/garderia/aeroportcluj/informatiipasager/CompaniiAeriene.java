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

/**
 * Shows the "companii_aeriene" entries as one HTML page in the WebView. For each entry it shows
 * the image, then the title, then the short description.
 */
public class CompaniiAeriene extends Activity {
	
	//constanta pentru metoda din serviciu
	private static final String METHOD = "companii_aeriene";
	//constante pentru obiectele din JSON
	private static final String IMAGE = "poza";
	private static final String TITLE = "titlu";
	private static final String DESCR = "descriere_scurta";
	//obicete utile pentru afisarea datelor
	private static final String BR = "<br>";
	/**
	 * HTML renders these newlines as whitespace, so on their own they do not create a visible
	 * blank line between entries.
	 */
	private static final String TWO_LINES = "\n\n";
	
	private WebView webView;
	private JSONArray jsonArray;
	private GetData getData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		
		findViews();
		setBackButton();
		
		// The array is read and rendered only in the completion callback. The page stays empty
		// until the fetch finishes.
		getData = new GetData(this, METHOD) {
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				jsonArray = getArray(); //JSONArray returnat de metoda JSON
				setAllData(); //setam toate datele pe ecran
			}
		};
		//testeaza daca aveti acces la internet
		ConnectionDetector con = new ConnectionDetector(this);
		// With no connection nothing is fetched and the WebView stays blank. Nothing here tries
		// again later.
		if(con.isConnected())
			getData.execute(); //executam
		
		// The title is set whether or not there is a connection.
		setTitle();
	}

	private void setTitle() {
		TextView txtTitle = (TextView)findViewById(R.id.title);	
		txtTitle.setText("Companii aeriene");
	}
	
	//Afiseaza datele de pe ecran
	protected void setAllData() {
		// If any entry lacks poza, titlu or descriere_scurta, the JSONException stops the whole
		// page from loading, not just that entry. An empty array loads an empty page.
		String toate = "";
		try {
			for(int i=0; i<jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i); //obiectul curent
				String part = obj.getString(IMAGE); //selectam string-ul
				part = HTMLizer.getImage(part); //construim HTML-ul cu poza
				toate = toate + part + BR;		
				part = obj.getString(TITLE);
				part = HTMLizer.getTitle(part); //HTML-ul pentru titlu
				toate = toate + part;
				part = obj.getString(DESCR);
				part = HTMLizer.getDescr(part); //HTML-ul pentru descriere
				toate = toate + part + TWO_LINES;
			
			}
			putDataInWebView(toate);
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * The base URL and history URL are both empty, so the content is loaded as UTF-8 markup only.
	 */
	private void putDataInWebView(String toate) {
		//incarcam datele in WebView
		webView.loadDataWithBaseURL("", toate, "text/html", "utf-8", "");
	}
	
	private void setBackButton() {
		Button btnBack = (Button)findViewById(R.id.back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Acts the same as the system back key.
				onBackPressed();
			}
		});
	}
	
	private void findViews() {
		webView = (WebView)findViewById(R.id.webview);
	}
}
