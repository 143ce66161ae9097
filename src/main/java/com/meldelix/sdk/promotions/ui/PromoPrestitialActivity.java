/*
 * Shows a StatsView promo full-screen, built from the launching intent's extras and centred in a
 * LinearLayout frame whose background is either the shared static drawable or opaque black. It can
 * hold the close button disabled for a delay, and starts the view's animation shortly after
 * creation when the drawable background is used. It locks the screen to whichever orientation was
 * current when the activity was created.
 */
package com.meldelix.sdk.promotions.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class PromoPrestitialActivity extends Activity {
	/** The promo view shown by this activity */
    StatsView promoView = null;
	/**
	 * Static, so the value is shared by every instance and read only in onCreate, where it also
	 * decides whether the 75 ms animation start is posted.
	 */
	public static boolean useBackgroundDrawable = false;
	public static Drawable backgroundDrawable = null;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
		                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 
		                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		Bundle extras = getIntent().getExtras();
		
		String uid = extras.getString("snUserId");
		long gameId = extras.getLong("sourceGameId");
		int id = extras.getInt("sNetworkId");
		int clientId = extras.getInt("clientId");
		// A delay of zero or less skips the disabling below, so the close button keeps its initial
		// state.
		int closeButtonDelayMs = extras.getInt("closeButtonDelay");
		
		this.promoView = new StatsView(this, uid, id, gameId, clientId, this);
		
		// keep the close button disabled until the delay has passed
		if (closeButtonDelayMs > 0) {
			this.promoView.disableCloseButton();
			new Handler().postDelayed(new Runnable(){
		        public void run() {
		        	PromoPrestitialActivity.this.promoView.enableCloseButton();
		        }
		    }, closeButtonDelayMs);
		}
		
		// start animating the asset 
		if (useBackgroundDrawable) {
			new Handler().postDelayed(new Runnable(){
		        public void run() {
		        	PromoPrestitialActivity.this.promoView.startAnimation();
		        }
		    }, 75);
		}
		
		// center the promo view in a full-screen frame
		LinearLayout frame = new LinearLayout(this.getApplicationContext());
		frame.setGravity(Gravity.CENTER);
		if (useBackgroundDrawable) {
			if (backgroundDrawable != null) {
				// setBackground exists only from API 16 (Jelly Bean), so older releases use the
				// deprecated setBackgroundDrawable; the NewApi suppression covers the newer call.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					frame.setBackgroundDrawable(backgroundDrawable);
				} else {
					frame.setBackground(backgroundDrawable);
				}
			}
		} else {
			frame.setBackgroundColor(0xFF000000);
		}
		frame.addView(this.promoView);
		setContentView(frame);
		
		// Any other orientation value, such as undefined, leaves the requested orientation
		// unchanged.
		int orientation = this.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
		
}
