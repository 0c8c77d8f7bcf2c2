/*
 * Sets the monaweb layout and reads no extras; with no back handler of its own, back returns to
 * the screen that opened it.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the profile's menu: it shows its title.
 */
public class MonawebActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.monaweb);
	}
}
