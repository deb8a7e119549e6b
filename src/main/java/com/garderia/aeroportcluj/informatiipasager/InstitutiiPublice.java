/*
 * Offers a smaller menu of four tiles from the institutii_publice layout. Each tile starts one of
 * the screens also reachable from InformatiiUtile: PolitiaFrontiera, FormalitatiVamale, SRI or
 * PolitiaTransAeriene. onCreate looks up the views, attaches a listener per tile that launches its
 * activity through an explicit Intent, and makes the back button call finish.
 */
package com.garderia.aeroportcluj.informatiipasager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garderia.aeroportcluj.R;

public class InstitutiiPublice extends Activity {
	
	/**
	 * These are looked up in onCreate. The layout must define each of these ids, or the null
	 * result makes the listener setup below throw.
	 */
	LinearLayout politiefrontiera, formalitativamale; //calator
	LinearLayout  sri, politietransp; //pasager
	Button back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.institutii_publice);
		
		politiefrontiera = (LinearLayout) findViewById(R.id.politiefrontiera);
		formalitativamale = (LinearLayout) findViewById(R.id.formalitativamale);

		sri = (LinearLayout) findViewById(R.id.sri);
		politietransp = (LinearLayout) findViewById(R.id.politietransp);
		back = (Button)findViewById(R.id.back);
		
		politiefrontiera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InstitutiiPublice.this, PolitiaFrontiera.class);
				startActivity(i);
			}
		});

		formalitativamale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InstitutiiPublice.this, FormalitatiVamale.class);
				startActivity(i);
			}
		});
		
		sri.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InstitutiiPublice.this, SRI.class);
				startActivity(i);
			}
		});	
		
		politietransp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InstitutiiPublice.this, PolitiaTransAeriene.class);
				startActivity(i);
			}
		});
		
		// Calls finish directly, so this menu closes without going through onBackPressed.
		back.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) { finish(); }
		});
	}
}
