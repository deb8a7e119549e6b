/*
 * Presents airport information with a back button and one row that, when tapped, passes a fixed
 * PDF address to OpenLink. No state or connection check is involved; each tap builds a fresh
 * OpenLink.
 */
package com.garderia.aeroportcluj;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garderia.aeroportcluj.utils.OpenLink;

public class DespreAeroport extends Activity{
    Button back;
    LinearLayout downloadPDF;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.despre_aeroport);
        
        back = (Button)findViewById(R.id.back);
        downloadPDF = (LinearLayout)findViewById(R.id.download_pdf);
        
        back.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
                
            }
        });
        
        setLinkListener(downloadPDF);
    }
    
    /**
     * Unlike the Contact helper, the address here is fixed and ignores the tapped view's content.
     */
    private void setLinkListener(LinearLayout view){
        view.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
               new OpenLink(DespreAeroport.this, "http://airport.example/files/presentation.pdf");
            }
        });
    }
}
