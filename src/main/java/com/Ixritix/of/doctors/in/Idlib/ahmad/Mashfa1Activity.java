/*
 * Shows one hospital passed in through the intent's extras. Glide loads the picture from img. Five
 * text views show name, kbra, nambar, map and ta unchanged. The daoam flag becomes one of two
 * fixed words. Views are bound before they are filled. Back starts a fresh HomeActivity and
 * finishes this screen.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * A hospital as HomeActivity hands it on: the picture and every value.
 */
public class Mashfa1Activity extends AppCompatActivity {
	
	private ImageView imageview1;
	private TextView textview1;
	private TextView textview2;
	private TextView textview3;
	private TextView textview4;
	private TextView textview5;
	private TextView textview6;
	
	/**
	 * Used only by back; it carries no extras, so the HomeActivity it opens starts from an empty
	 * intent.
	 */
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.mashfa1);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		textview3 = findViewById(R.id.textview3);
		textview4 = findViewById(R.id.textview4);
		textview5 = findViewById(R.id.textview5);
		textview6 = findViewById(R.id.textview6);
	}
	
	private void initializeLogic() {
		// The picture is loaded against the application context, and img is parsed exactly as
		// given.
		Glide.with(getApplicationContext()).load(Uri.parse(getIntent().getStringExtra("img"))).into(imageview1);
		textview1.setText(getIntent().getStringExtra("name"));
		textview2.setText(getIntent().getStringExtra("kbra"));
		textview3.setText(getIntent().getStringExtra("nambar"));
		textview4.setText(getIntent().getStringExtra("map"));
		textview5.setText(getIntent().getStringExtra("ta"));
		// Only the exact string "true" gives موجود; anything else, including "True", gives غير
		// موجود, which HomeActivityTest expects for the hospital it opens.
		textview6.setText(getIntent().getStringExtra("daoam").equals("true") ? "موجود" : "غير موجود");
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
