/*
 * Stand-in for the ad view of play-services-ads, an ad service that is not served here: a plain,
 * empty view that a layout can hold. It shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	
	/**
	 * Only the constructor that layout inflation calls is here; the library's AdView also has
	 * AdView(Context) and loadAd.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
