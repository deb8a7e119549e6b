/*
 * A screen with three tappable text views, each opening a fixed address through OpenLink, and a
 * back button. All wiring happens in onCreate. No data is fetched, so there is no connection
 * check.
 */
package com.garderia.aeroportcluj.transportsiacces;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garderia.aeroportcluj.R;
import com.garderia.aeroportcluj.utils.OpenLink;

public class TransportAutobuz extends Activity {


	/**
	 * These fields are set only in onCreate, after setContentView has loaded the layout they come
	 * from.
	 */
	TextView pdf1;
	TextView pdf2;
	TextView pdf3;
	
	Button back;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.transport_autobuz);

		back = (Button) findViewById(R.id.back);

		pdf1 = (TextView) findViewById(R.id.pdf1);
		pdf2 = (TextView) findViewById(R.id.pdf2);
		pdf3 = (TextView) findViewById(R.id.pdf3);

		pdf1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String link = "http://airport.example/fisiere/userfiles/orar_8.pdf";
				// The OpenLink instance is not kept; constructing it with the activity and the
				// address is the whole action.
				new OpenLink(TransportAutobuz.this, link);
			}
		});

		pdf2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String link = "http://airport.example/fisiere/userfiles/orar_5.pdf";
				new OpenLink(TransportAutobuz.this, link);
			}
		});

		pdf3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike the other two, this address is a site rather than a PDF file.
				String link = "http://www.ratuc.ro";
				new OpenLink(TransportAutobuz.this, link);
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// finish closes this activity directly, where the other screens call
				// onBackPressed.
				finish();
			}
		});
	}

}
