/*
 * Serves as a menu screen. onCreate inflates informatii_utile, looks up eight LinearLayout tiles
 * and a back button, and gives each tile a click listener that starts one target activity with an
 * explicit Intent. No data is loaded here and no state is shared with the targets. Each click
 * pushes the chosen screen on top of this one, and the back button calls finish to close the menu.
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

public class InformatiiUtile extends Activity {
	
	/**
	 * These package-private fields are assigned once in onCreate. Every id must exist in
	 * informatii_utile, because findViewById returns null otherwise and the setOnClickListener
	 * calls below would throw.
	 */
	LinearLayout ghidulcalator, bagaje, politiefrontiera, formalitativamale; // calator
	LinearLayout drepturipasager, asistentapasager, sri, politietransp; // pasager
	Button back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.informatii_utile);
		
		ghidulcalator = (LinearLayout) findViewById(R.id.ghidulcalator);
		bagaje = (LinearLayout) findViewById(R.id.bagaje);
		politiefrontiera = (LinearLayout) findViewById(R.id.politiefrontiera);
		formalitativamale = (LinearLayout) findViewById(R.id.formalitativamale);

		drepturipasager = (LinearLayout) findViewById(R.id.drepturipasager);
		asistentapasager = (LinearLayout) findViewById(R.id.asistentapasager);
		sri = (LinearLayout) findViewById(R.id.sri);
		politietransp = (LinearLayout) findViewById(R.id.politietransp);
		back = (Button)findViewById(R.id.back);
		
		ghidulcalator.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// InformatiiUtile.this is needed because, inside the anonymous listener, plain
				// this would be the OnClickListener rather than a Context.
				Intent i = new Intent(InformatiiUtile.this, GhidulCalatorului.class);
				startActivity(i);
			}
		});

		bagaje.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InformatiiUtile.this, Bagaje.class);
				startActivity(i);
			}
		});

		politiefrontiera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InformatiiUtile.this, PolitiaFrontiera.class);
				startActivity(i);
			}
		});

		formalitativamale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InformatiiUtile.this, FormalitatiVamale.class);
				startActivity(i);
			}
		});
		
		
		drepturipasager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InformatiiUtile.this, DrepturiPasageri.class);
				startActivity(i);
			}
		});
		
		asistentapasager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InformatiiUtile.this, AsistentaPasageri.class);
				startActivity(i);
			}
		});

		sri.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InformatiiUtile.this, SRI.class);
				startActivity(i);
			}
		});	
		
		politietransp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(InformatiiUtile.this, PolitiaTransAeriene.class);
				startActivity(i);
			}
		});
		
		// This button calls finish to close the menu, whereas the content screens' back buttons
		// call onBackPressed.
		back.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) { finish(); }
		});
	}
}
