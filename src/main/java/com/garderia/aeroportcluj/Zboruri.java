/*
 * Flights menu: after inflating the zboruri layout it links rows to the Sosiri, Plecari and Cauta
 * screens and a back button to finish. It keeps no state beyond the view references, and each tap
 * simply starts the matching screen on top of this one.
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

import com.garderia.aeroportcluj.zboruri.Cauta;
import com.garderia.aeroportcluj.zboruri.Plecari;
import com.garderia.aeroportcluj.zboruri.Sosiri;

public class Zboruri extends Activity{
    LinearLayout sosiri, plecari, cauta;
    Button back;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zboruri);
        
        // findViewById returns null for ids not in the layout just set, which would make the
        // listener calls below throw.
        sosiri = (LinearLayout)findViewById(R.id.sosiri);
        plecari = (LinearLayout)findViewById(R.id.plecari);
        cauta = (LinearLayout)findViewById(R.id.cauta);
        back = (Button)findViewById(R.id.back);
        
        sosiri.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zboruri.this, Sosiri.class);
                startActivity(intent);
            }
        });
        
        plecari.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zboruri.this, Plecari.class);
                startActivity(intent);
                
            }
        });
        
        cauta.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Zboruri.this, Cauta.class);
                startActivity(intent);                
                
            }
        });
        
        back.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Only this menu is closed; control returns to the screen that launched it.
                finish();
                
            }
        });
    }
}
