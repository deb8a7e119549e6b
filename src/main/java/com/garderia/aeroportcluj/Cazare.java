/*
 * Works as a menu screen: it inflates the cazare layout, turns two tappable rows into launchers
 * for the Hoteluri and Pensiuni screens, and closes itself from a back button. Each launch puts
 * the new screen on top of this one, so leaving it lands back here.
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

import com.garderia.aeroportcluj.cazare.Hoteluri;
import com.garderia.aeroportcluj.cazare.Pensiuni;

public class Cazare extends Activity{
    LinearLayout hoteluri;
    LinearLayout pensiuni;
    Button back;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be dropped before setContentView, because Android throws if a window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cazare);
        
        // These lookups depend on the layout set above; an id missing from it yields null and the
        // setOnClickListener call below then throws.
        hoteluri = (LinearLayout)findViewById(R.id.hoteluri);
        pensiuni = (LinearLayout)findViewById(R.id.pensiuni);
        back = (Button)findViewById(R.id.back);
        
        hoteluri.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Cazare.this, Hoteluri.class);
                startActivity(intent);
                
            }
        });
        
        pensiuni.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Cazare.this, Pensiuni.class);
                startActivity(intent);
                
            }
        });
        
        back.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // finish closes only this menu and returns to the screen that opened it.
                finish();
                
            }
        });
    }
}
