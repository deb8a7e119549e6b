/*
 * Downloads a list of rent-a-car offers and shows them as one HTML page in a WebView. onCreate
 * builds a GetData for the rentacar method whose onPostExecute stores getArray() in jsonArray and
 * calls setAllData, which runs each entry's image, title and short description through HTMLizer
 * and loads the joined markup. The download starts only when ConnectionDetector reports a
 * connection.
 */
package com.garderia.aeroportcluj;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.garderia.aeroportcluj.utils.ConnectionDetector;
import com.garderia.aeroportcluj.utils.GetData;
import com.garderia.aeroportcluj.utils.HTMLizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RentACar extends Activity{
    private WebView webView;
    
    private GetData getData;
    private JSONArray jsonArray;
    
    private static final String METHOD = "rentacar";
    
    private static final String IMAGE = "poza";
    private static final String TITLE = "titlu";
    private static final String DESCR = "descriere_scurta";
    private static final String ACTIVITY_TITLE = "Rent a car";
    private static final String BR = "<br>";
    private static final String TWO_LINES = "\n\n";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview);
        
        findViews();
        setBackButton();
        
        // jsonArray is set only in this callback, so setAllData must not run before it.
        getData = new GetData(this, METHOD){
          @Override
          protected void onPostExecute(Void result) {
              super.onPostExecute(result);
              
              jsonArray = getArray();
              
              setAllData();
          }
        };
        
        // Offline, execute is never called, jsonArray stays null, setAllData is never reached and
        // the page stays empty.
        if(new ConnectionDetector(this).isConnected()){
            getData.execute();
        }
        
        setTitle();
    }
    
    private void setTitle(){
        TextView title = (TextView)findViewById(R.id.title);
        title.setText(ACTIVITY_TITLE);
    }
    
    /**
     * A missing key in any entry throws JSONException and aborts the loop, so nothing is loaded,
     * not even entries already built; an empty array loads an empty page.
     */
    protected void setAllData(){
        String data = "";
        
        try{
            for(int i=0; i<jsonArray.length(); i++){
                JSONObject obj = jsonArray.getJSONObject(i);
                String image=obj.getString(IMAGE);
                String title=obj.getString(TITLE);
                String descr=obj.getString(DESCR);
                
                image=HTMLizer.getImage(image);
                title=HTMLizer.getTitle(title);
                descr=HTMLizer.getDescr(descr);
                
                // For two entries the string is image1<br>title1descr1 plus two newlines, then the
                // same for entry two; in HTML that newline pair renders only as whitespace.
                data=data+image+BR;
                data=data+title;
                data=data+descr+TWO_LINES;
            }
            
            putDataInWebView(data);
        }catch(JSONException e){
            e.printStackTrace();
        }
    }
    
    private void putDataInWebView(String data){
        // Each call replaces the WebView's whole content with the given string, declared as UTF-8
        // HTML.
        webView.loadDataWithBaseURL("", data, "text/html", "utf-8", "");
    }
    
    private void setBackButton() {
        Button back = (Button) findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes through the normal back handling, which for this activity closes it.
                onBackPressed();
            }
        });
    }
    
    private void findViews(){
        webView = (WebView)findViewById(R.id.webview);
    }
    

}
