/*
 * Shows static management text from string resources in the date_generale layout, without any
 * network access.
 */
package com.garderia.aeroportcluj.informatiiaeroportuare;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garderia.aeroportcluj.R;

public class Management extends Activity {

	Button back;
	TextView generalTitle, generalText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This layout must contain back, generalTitle and generaltext, or the finds below return
		// null.
		setContentView(R.layout.date_generale);
		
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish() closes this activity directly instead of going through onBackPressed.
				finish();
			}
		});
		generalTitle = (TextView) findViewById(R.id.generalTitle);
		generalText = (TextView) findViewById(R.id.generaltext);

		generalTitle.setText(R.string.management_title);
		// The unit is density-independent pixels, so 18 keeps a similar physical size across
		// screen densities.
		generalTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		generalText.setText(R.string.management_content);
	}
}
