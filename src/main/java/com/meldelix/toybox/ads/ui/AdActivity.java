/*
 * Hosts one ad view, which AdManager creates from the AdConfig parcelable in the launching intent,
 * and acts as its AdListener. A 5000 ms handler message and the onAdLoaded callback both change
 * the visibility of the ad, the progress bar and the close button through the same handler. The
 * adLoaded flag, set in onAdShown, decides whether the timer message changes anything. The ad view
 * is paused and resumed with the activity and removed from its container on destroy, and closing
 * clears the ToyboxServices session before finishing.
 */
package com.meldelix.toybox.ads.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.meldelix.toybox.Ids;
import com.meldelix.toybox.Layouts;
import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.ads.AdConfig;
import com.meldelix.toybox.ads.AdField;
import com.meldelix.toybox.ads.AdListener;
import com.meldelix.toybox.ads.AdManager;
import com.meldelix.toybox.ads.AdType;
import com.meldelix.toybox.base.BaseActivity;
import com.meldelix.toybox.tracking.AdEvent;

import java.util.HashMap;
import java.util.Map;

public class AdActivity extends BaseActivity implements AdListener {

	private static final String TAG = AdActivity.class.getSimpleName();
	
	/**
	 * Message codes handled by handler; the two DO_NOT_SHOW codes are handled identically and
	 * differ only by the ad type they came from.
	 */
	private static final int INITIAL_PROGRESS_HIDDEN = 602;
	private static final int DO_NOT_SHOW_PROGRESS_ON_INTERSTITIAL = 604;
	private static final int DO_NOT_SHOW_PROGRESS_ON_BANNER = 605;

	private StatsAdapter adView;
	private Button closeButton;
	private ProgressBar progressBar;

	boolean pendingFinish;
	/**
	 * Set only in onAdShown; once it is true, the INITIAL_PROGRESS_HIDDEN timer message does
	 * nothing.
	 */
	boolean adLoaded;
	
	/** whether the back button may close the activity */
	private boolean backEnabled;
	
	private String adProvider;

	private final View.OnClickListener clickListener = new View.OnClickListener() {
		public final void onClick(View v) {
			closeAd();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.ad_activity);

		pendingFinish = false;

		Intent intent = getIntent();
		AdConfig adConfig = intent.getParcelableExtra("AdConfig");
		adView = AdManager.getInstance().createAdView(this, adConfig, this, false);
		ViewGroup parent = (ViewGroup) findViewById(Ids.ad_container);
		parent.addView(adView);
		setAdVisible(true);

		closeButton = (Button) findViewById(Ids.close_button);
		closeButton.setOnClickListener(this.clickListener);
		setCloseButtonVisible(true);

		progressBar = (ProgressBar) findViewById(Ids.progress_bar);
		setProgressVisible(false);

		// the progress bar is dismissed either by the onAdLoaded() callback
		// or by this delay timer
		handler.sendEmptyMessageDelayed(INITIAL_PROGRESS_HIDDEN, 5000);

		// Started last, after closeButton and progressBar are assigned, because the messages
		// posted from the listener callbacks use both fields.
		adView.start();
	}

	@Override
	public void onDestroy() {
		ViewGroup parent = (ViewGroup) findViewById(Ids.ad_container);
		parent.removeView(adView);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
		if (pendingFinish)
			closeAd();
	}

	@Override
	public void onBackPressed() {
		// backEnabled follows the last setCloseButtonVisible call: back closes the activity only
		// after a call with false, so it stays blocked from onCreate until a handler message
		// arrives.
		if (backEnabled) {
			super.onBackPressed();
		}
	}

	final void closeAd() {
		Map<String, Object> details = new HashMap<String, Object>();
		details.put("Provider", adProvider);

		ToyboxServices.clearSession();
		finish();
	}

	private void setAdVisible(boolean visible) {
		adView.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	private void setCloseButtonVisible(boolean visible) {
		backEnabled = !visible;
		closeButton.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	final void setProgressVisible(boolean visible) {
		progressBar.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	@Override
	public final void onAdLoaded(Map<AdField, Object> details) {
		ToyboxServices.getTracker().track(this, AdEvent.TRACKED, "adLoaded", "adLoaded");
		String provider = (String) details.get(AdField.AdProvider);
		AdType type = (AdType) details.get(AdField.AdType);

		// If the provider or type is missing from the details map, the progress state is left to
		// the 5000 ms timer; otherwise, for example, an Interstitial type posts
		// DO_NOT_SHOW_PROGRESS_ON_INTERSTITIAL 100 ms later.
		if (provider != null && type != null) {
			// Once the ad is loaded, dismiss the progress bar
			// after a short delay.
			handler.sendEmptyMessageDelayed((type == AdType.Interstitial ? DO_NOT_SHOW_PROGRESS_ON_INTERSTITIAL : DO_NOT_SHOW_PROGRESS_ON_BANNER), 100);
		}
	}

	@Override
	public final void onAdClicked() {
		ToyboxServices.getTracker().track(this, AdEvent.TRACKED);
	}

	@Override
	public final void onAdDismissed() {
	}

	@Override
	public final void onAdError() {
	}

	@Override
	public final void onAdExpired() {
	}

	@Override
	public final void onAdShown(Map<AdField, Object> details) {
		ToyboxServices.getTracker().track(this, AdEvent.SHOWN);
		adProvider = (String) details.get(AdField.AdProvider);
		adLoaded = true;
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity,
	 * which is the main thread for an Activity, so the view changes below run there.
	 */
	public final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case INITIAL_PROGRESS_HIDDEN:
				if (!adLoaded) {
					// nothing was shown in time: hide the progress bar
					// and let the user close the activity
					setProgressVisible(true);
					setCloseButtonVisible(false);
				}
				break;

			case DO_NOT_SHOW_PROGRESS_ON_INTERSTITIAL:
			case DO_NOT_SHOW_PROGRESS_ON_BANNER:
				// show the ad and the close button, hide the progress bar
				setAdVisible(false);
				setProgressVisible(true);
				setCloseButtonVisible(false);
				break;
			}
		}
	};

}
