/*
 * Lists every ticketing agency entry on one page: the GetData task for the "ticketing" method is
 * built in onCreate and executed only when a connection is detected, and its completion callback
 * stores the array and calls setAllData. That method concatenates each object's short description,
 * after HTMLizer.getDescr, and loads the result into the WebView. The header text is fixed and set
 * regardless of connectivity.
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

public class AgentiiTicketing extends Activity {
	
	private static final String DESCR = "descriere_scurta";
	
	private static final String METHOD = "ticketing";
	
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
		getData = new GetData(this, METHOD) {
			
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				jsonArray = getArray();
				setAllData();
			}
		};
		if(new ConnectionDetector(this).isConnected()) {
			getData.execute();			
		}
		setTitle();
	}
	
	private void setTitle() {
		((TextView) findViewById(R.id.title)).setText("Agentii de ticketing");
	}
	
	protected void setAllData() {
		String result = "";
		try {
			// Entries are joined in array order, each followed by TWO_LINES; for two entries A and
			// B the page is A, TWO_LINES, B, TWO_LINES. An empty array loads an empty page, and
			// one bad entry aborts the whole page since the catch sits outside the loop.
			for(int i=0; i<jsonArray.length(); i++) {
				JSONObject jObj = jsonArray.getJSONObject(i);
				String descr = jObj.getString(DESCR);
				descr = HTMLizer.getDescr(descr);
				result += descr + TWO_LINES;
			}
			putDataInWebView(result);
		} catch(JSONException e) {
			e.printStackTrace();
		}
	}
	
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
	
	private void findViews() {
		webView = (WebView) findViewById(R.id.webview);
	}

}
