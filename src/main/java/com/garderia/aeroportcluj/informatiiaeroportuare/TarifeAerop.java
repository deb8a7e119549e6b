/*
 * Menu screen for airport fares: onCreate inflates tarife_aerop, then gives each of seven
 * LinearLayout rows a click listener that starts the matching Tarif1 to Tarif7 activity with an
 * explicit Intent. The back button calls finish() directly, closing this menu and returning to the
 * previous screen. No data is loaded here; each detail activity fetches its own entry.
 */
package com.garderia.aeroportcluj.informatiiaeroportuare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garderia.aeroportcluj.R;

public class TarifeAerop extends Activity {
	
	Button back;
	
	/**
	 * Row views looked up once in onCreate; rows tarif1 to tarif7 open Tarif1 to Tarif7, of which
	 * Tarif5 to Tarif7 read array indexes 4 to 6.
	 */
	LinearLayout tarif1;
	LinearLayout tarif2;
	LinearLayout tarif3;
	LinearLayout tarif4;
	LinearLayout tarif5;
	LinearLayout tarif6;
	LinearLayout tarif7;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tarife_aerop);		
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish() ends this activity at once, unlike the detail screens, whose back
				// buttons go through onBackPressed.
				finish();				
			}
		});
		
		// These lookups need setContentView to have run; a row id absent from tarife_aerop returns
		// null and fails at setOnClickListener.
		tarif1 = (LinearLayout) findViewById(R.id.tarif1);
		tarif2 = (LinearLayout) findViewById(R.id.tarif2);
		tarif3 = (LinearLayout) findViewById(R.id.tarif3);
		tarif4 = (LinearLayout) findViewById(R.id.tarif4);
		tarif5 = (LinearLayout) findViewById(R.id.tarif5);
		tarif6 = (LinearLayout) findViewById(R.id.tarif6);
		tarif7 = (LinearLayout) findViewById(R.id.tarif7);
		
		tarif1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarifeAerop.this, Tarif1.class);
				startActivity(intent);
			}
		});
		
		tarif2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarifeAerop.this, Tarif2.class);
				startActivity(intent);
			}
		});
		
		tarif3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarifeAerop.this, Tarif3.class);
				startActivity(intent);
			}
		});
		
		tarif4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarifeAerop.this, Tarif4.class);
				startActivity(intent);
			}
		});
		
		tarif5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarifeAerop.this, Tarif5.class);
				startActivity(intent);
			}
		});
		
		tarif6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarifeAerop.this, Tarif6.class);
				startActivity(intent);
			}
		});
		
		tarif7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarifeAerop.this, Tarif7.class);
				startActivity(intent);
			}
		});

	}

}
