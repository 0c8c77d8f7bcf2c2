/*
 * Shows only the picture named by the img extra, loaded by Glide into the one image view that
 * initialize binds before initializeLogic runs; back starts a fresh HomeActivity and finishes this
 * screen.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the picture img that HomeActivity hands on.
 */
public class ImagActivity extends AppCompatActivity {
	
	private ImageView imageview1;
	
	/**
	 * Used only by back; it carries no extras.
	 */
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.imag);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		imageview1 = findViewById(R.id.imageview1);
	}
	
	private void initializeLogic() {
		// The application context ties the load to the app's lifetime, and img is parsed with no
		// check.
		Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra("img"))).into(imageview1);
	}
	
	@Override
	public void onBackPressed() {
		// HomeActivity closed itself when it opened this screen: back opens a new one.
		i.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(i);
		// Finishing keeps this screen from staying under the new HomeActivity.
		finish();
	}
}
