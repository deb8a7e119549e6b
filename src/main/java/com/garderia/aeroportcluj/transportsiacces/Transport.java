/*
 * Wires the transport menu in onCreate: after the layout is inflated without a title bar, the two
 * rows and the back button are looked up and given click listeners. The three fields stay null
 * until onCreate has run, so nothing may use them earlier.
 */
package com.garderia.aeroportcluj.transportsiacces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garderia.aeroportcluj.R;

/**
 * Menu screen with two rows, each opening its own activity (TransportAutobuz, TransportTaxi). Back
 * finishes this activity so the previous screen shows again.
 */
public class Transport extends Activity{
    LinearLayout autobuz;
    LinearLayout taxi;
    Button back;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which fixes the window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.transport);
        
        autobuz = (LinearLayout)findViewById(R.id.autobuz);
        taxi = (LinearLayout)findViewById(R.id.taxi);
        // The casts throw ClassCastException if the layout's views are of other types.
        back = (Button)findViewById(R.id.back);
        
        autobuz.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Transport.this is needed because this inside the listener is the listener
                // itself.
                Intent intent = new Intent(Transport.this, TransportAutobuz.class);
                startActivity(intent);
            }
        });
        
        taxi.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Transport.this, TransportTaxi.class);
                startActivity(intent);
            }
        });
        
        back.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // finish removes this activity from the back stack and starts nothing.
                finish();
            }
        });
    }
}
