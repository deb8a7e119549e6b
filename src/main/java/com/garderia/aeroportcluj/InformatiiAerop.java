/*
 * Menu for airport information: it inflates the informatii_aerop layout and wires four rows to
 * open the DateGenerale, TarifeAerop, AIP and SigurantaAeronautica screens, plus a back button
 * that finishes it. Each row starts an explicit intent with no extras, so nothing is passed on to
 * the target screens.
 */
package com.garderia.aeroportcluj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garderia.aeroportcluj.informatiiaeroportuare.AIP;
import com.garderia.aeroportcluj.informatiiaeroportuare.DateGenerale;
import com.garderia.aeroportcluj.informatiiaeroportuare.SigurantaAeronautica;
import com.garderia.aeroportcluj.informatiiaeroportuare.TarifeAerop;

public class InformatiiAerop extends Activity{
    Button back;
    LinearLayout dategenerale, tarifeaerop, aip, sigurantaaerop;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; requesting a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.informatii_aerop);
        
        back = (Button)findViewById(R.id.back);
        // Wiring back before the other rows is harmless, since no listener runs until onCreate
        // returns and the user taps.
        back.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
                
            }
        });
        
        // Each lookup depends on the layout set above; an id absent from it yields null and the
        // matching setOnClickListener call throws.
        dategenerale = (LinearLayout)findViewById(R.id.dategenerale);
        tarifeaerop = (LinearLayout)findViewById(R.id.tarifeaerop);
        aip = (LinearLayout)findViewById(R.id.aip);
        sigurantaaerop = (LinearLayout)findViewById(R.id.sigurantaaerop);
        
        dategenerale.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // This activity stays underneath the opened screen, so finishing that screen
                // returns here.
                Intent intent = new Intent(InformatiiAerop.this, DateGenerale.class);
                startActivity(intent);                
            }
        });
        
        tarifeaerop.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformatiiAerop.this, TarifeAerop.class);
                startActivity(intent);
                
            }
        });
        
        aip.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformatiiAerop.this, AIP.class);
                startActivity(intent);
                
            }
        });
        
        sigurantaaerop.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformatiiAerop.this, SigurantaAeronautica.class);
                startActivity(intent);
                
            }
        });
    }
}
