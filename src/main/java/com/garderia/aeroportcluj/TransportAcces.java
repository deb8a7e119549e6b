/*
 * Transport-and-access menu: it inflates transport_acces and binds three rows to the Transport,
 * Transfer and Parcare screens, with a back button that finishes it. Launched screens sit above
 * this one, so leaving them returns here.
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

import com.garderia.aeroportcluj.transportsiacces.Parcare;
import com.garderia.aeroportcluj.transportsiacces.Transfer;
import com.garderia.aeroportcluj.transportsiacces.Transport;

public class TransportAcces extends Activity{
    LinearLayout trans, transfer, parcare;
    Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.transport_acces);

        // trans leads to Transport, transfer to Transfer and parcare to Parcare; the lookups rely
        // on the layout above, and a missing id fails at the listener setup.
        trans = (LinearLayout)findViewById(R.id.trans);
        transfer = (LinearLayout)findViewById(R.id.transfer);
        parcare = (LinearLayout)findViewById(R.id.parcare);
        back = (Button)findViewById(R.id.back);

        trans.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The intent is explicit and carries no extras, so none of this screen's state
                // reaches the target.
                Intent intent = new Intent(TransportAcces.this, Transport.class);
                startActivity(intent);
            }
        });

        transfer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransportAcces.this, Transfer.class);
                startActivity(intent);
            }
        });

        parcare.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransportAcces.this, Parcare.class);
                startActivity(intent);
            }
        });
        
        back.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
                
            }
        });
    }

}
