/*
 * Fills eight text views from the intent HomeActivity starts it with. The first view gets the name
 * extra. The other seven each get one day's line, which _day builds from three extras. initialize
 * binds the views before initializeLogic reads them, so that order in onCreate must stay. Back
 * starts a fresh HomeActivity and finishes this screen.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A clinic's hours as HomeActivity hands them on: its name, then each day with its two hours.
 */
public class DaoamActivity extends AppCompatActivity {
	
	private TextView textview1;
	private TextView textview2;
	private TextView textview3;
	private TextView textview4;
	private TextView textview5;
	private TextView textview6;
	private TextView textview7;
	private TextView textview8;
	
	/**
	 * Used only by back; it carries no extras, so the HomeActivity it opens starts from an empty
	 * intent.
	 */
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.daoam);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		textview3 = findViewById(R.id.textview3);
		textview4 = findViewById(R.id.textview4);
		textview5 = findViewById(R.id.textview5);
		textview6 = findViewById(R.id.textview6);
		textview7 = findViewById(R.id.textview7);
		textview8 = findViewById(R.id.textview8);
	}
	
	private void initializeLogic() {
		textview1.setText(getIntent().getStringExtra("name"));
		// Each day passes its own extra key and a short key for its two hours; Sunday reads
		// Sunday, Alh and Alh1.
		textview2.setText(_day("Sunday", "Alh"));
		textview3.setText(_day("Monday", "Als"));
		textview4.setText(_day("Tuesday", "Sal"));
		textview5.setText(_day("Wednesday", "Arb"));
		textview6.setText(_day("Thursday", "Kam"));
		textview7.setText(_day("Friday", "Gam"));
		textview8.setText(_day("Saturday", "Sab"));
	}
	
	@Override
	public void onBackPressed() {
		// HomeActivity closed itself when it opened this screen: back opens a new one.
		i.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(i);
		// Finishing keeps this screen from staying under the new HomeActivity.
		finish();
	}
	
	/**
	 * The day's value, then its hours under _key and _key + "1".
	 */
	public String _day(final String _day, final String _key) {
		// Joins three extras as "day: first - second". HomeActivityTest expects the Sunday line to
		// be "الأحد: 9:00 - 13:00". A missing extra appears as the text null, because string
		// concatenation turns a null reference into "null".
		return getIntent().getStringExtra(_day) + ": " + getIntent().getStringExtra(_key) + " - " + getIntent().getStringExtra(_key + "1");
	}
}
