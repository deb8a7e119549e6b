/*
 * Builds the home menu: onCreate hides the title bar, inflates R.layout.main, then gives each of
 * nine row views a click listener that starts one activity class, all through setRowListener.
 */
package com.garderia.aeroportcluj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.garderia.aeroportcluj.informatiiaeroportuare.Management;

/**
 * The app's first screen: a menu of rows, each opening one of the top-level screens. It has no
 * back button.
 */
public class MainActivity extends Activity{
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        // Runs after setContentView, since findViewById only finds rows of an inflated layout; a
        // missing id yields null and the call then fails.
        setRowListener(R.id.zboruri, Zboruri.class);
        setRowListener(R.id.informatii_pasager, InformatiiPasager.class);
        setRowListener(R.id.informatii_aerop, InformatiiAerop.class);
        setRowListener(R.id.transport_acces, TransportAcces.class);
        setRowListener(R.id.cazare, Cazare.class);
        setRowListener(R.id.rent_a_car, RentACar.class);
        setRowListener(R.id.despre_aeroport, DespreAeroport.class);
        setRowListener(R.id.contact, Contact.class);
        setRowListener(R.id.management, Management.class);
    }
    
    /**
     * Each call makes its own listener, and screen is final so the anonymous class can capture it.
     */
    private void setRowListener(int id, final Class<? extends Activity> screen){
        findViewById(id).setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, screen);
                startActivity(intent);
            }
        });
    }
}
