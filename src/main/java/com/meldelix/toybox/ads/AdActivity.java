/*
 * Shows an interstitial ad full-screen and decides when the user may leave. onCreate gets the
 * AdView from DefaultAdManager with this activity as its AdListener, shows the progress bar with
 * the continue button hidden, posts a delayed still-loading message and then calls requestAd.
 * Listener callbacks do not touch the views; onLoad posts a message to AdHandler, whose
 * handleMessage updates mAdLoading and mAdFilled and may reveal the continue button. The 5-second
 * timeout or a non-interstitial load reveals the button and enables the back key, and quit logs a
 * filled or not_filled analytics event with the provider, then finishes.
 */
package com.meldelix.toybox.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.meldelix.toybox.R;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.ToyboxConstants;
import com.meldelix.toybox.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity hosting an interstitial AdView. A progress bar is shown while the ad loads; the continue
 * button (and the back key) is enabled once a timeout has passed or a non-interstitial ad has loaded.
 */
public class AdActivity extends BaseActivity implements AdListener {
	private static final String LOG_TAG = "AdActivity";
	/**
	 * Message codes for AdHandler: onCreate posts the still-loading code, and onLoad posts one of
	 * the two loaded codes depending on the reported ad type.
	 */
	private static final int MESSAGE_AD_STILL_LOADING = 602;
	
	private static final int MESSAGE_AD_VIEW_LOADED_FILLED = 604;
	private static final int MESSAGE_AD_VIEW_LOADED_NOTFILLED = 605;
	
	private boolean mAdLoading; // is the AdView currently loading an ad?
	/**
	 * Set by either loaded message in AdHandler; onResume reads it to leave at once, and quit
	 * reads it to pick the analytics event.
	 */
	private boolean mAdFilled;
	/**
	 * Kept equal to the continue button's visibility by setContinueButtonHidden, so the back key
	 * and the button are enabled together.
	 */
	private boolean mBackAllowed;
	private AdView mAdView;
	/**
	 * Recorded in onLoadStarted; stays null in the analytics params if no load start was reported
	 * before quit.
	 */
	private String mAdProvider;
	
	private final View.OnClickListener mContinueClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			quit();
		}
		
	};
	private Button mContinue;
	private ProgressBar mProgressBar;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tbox_ad_interstitial);
		
		// The config arrives as the Parcelable extra that DefaultAdManager.displayInterstitial
		// puts on the intent.
		final AdConfig adConfig = (AdConfig) getIntent().getParcelableExtra(AdManager.INTENT_EXTRA_KEY_AD_CONFIG);
		// Returns null unless the config's provider is Rentavik, so the next line requires a
		// Rentavik config.
		mAdView = DefaultAdManager.getInstance().getInterstitialAd(this, adConfig, this);
		mAdView.setInterstitial(true);
		
		final ViewGroup adContainer = (ViewGroup) this.findViewById(R.id.interstitial_ad_container);
		adContainer.addView(mAdView);
		
		mContinue = (Button) this.findViewById(R.id.btn_continue);
		mContinue.setOnClickListener(mContinueClickListener );
		setContinueButtonHidden(true);
		
		mProgressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
		setLoadingIconHidden(false);
		
		AdHandler.sendEmptyMessageDelayed(MESSAGE_AD_STILL_LOADING, 5000); // 5-second delay before exit button appears
		
		mAdView.requestAd(); // implemented by each ad network's AdView subclass
	}
	
	@Override
	public void onDestroy() {
		// Each lifecycle callback is forwarded to the ad view so the network subclass can pause,
		// resume or release its content.
		mAdView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		mAdView.onHideActivity();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mAdView.onShowActivity();
		// the ad has already been filled, so leave right away
		if (mAdFilled) {
			quit();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back is only allowed while the continue button is shown.
		if (mBackAllowed)
			super.onBackPressed();
	}
	
	/**
	 * Reads mAdFilled at the moment of leaving, so a quit before any loaded message has been
	 * handled logs not_filled.
	 */
	private void quit() {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("Provider", mAdProvider);
		Toybox.getAnalyticsManager().logEvent(
				mAdFilled ? 
						"advertising: interstial: filled" : "advertising: interstial: not_filled", 
				params
		);
		finish();
	}
	
	/**
	 * Listener events reach the views only through this Handler; built without a Looper while the
	 * activity is constructed, it binds to that thread's looper, so handleMessage runs there.
	 */
	public final Handler AdHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if (ToyboxConstants.DEBUG_MODE) Log.i(LOG_TAG, "AdHandler handleMessage: " + msg);
				switch (msg.what) {
					case MESSAGE_AD_STILL_LOADING:
						if (ToyboxConstants.DEBUG_MODE) Log.i(LOG_TAG, "mAdFilled: " + mAdFilled + " mAdLoading: " + mAdLoading);
						// Timeout path: the button appears after the delay whether or not loading
						// has finished.
						setContinueButtonHidden(false);
						setLoadingIconHidden(true);
						break;
					case MESSAGE_AD_VIEW_LOADED_FILLED:
						// An interstitial load only records state; the button stays hidden until
						// the timeout message arrives.
						mAdLoading = false;
						mAdFilled = true;
						break;
					case MESSAGE_AD_VIEW_LOADED_NOTFILLED:
						mAdLoading = false;
						mAdFilled = true;
						setContinueButtonHidden(false);
						setLoadingIconHidden(true);
						break;
				}
		}
	};
	
	private void setContinueButtonHidden(final boolean hide) {
		mBackAllowed = !hide;
		mContinue.setVisibility(hide ? View.GONE : View.VISIBLE);
	}
	
	private void setLoadingIconHidden(final boolean hide) {
		mProgressBar.setVisibility(hide ? View.GONE : View.VISIBLE);
	}
	
	/* AdListener implementation */
	
	@Override
	public void onLoad(final Map<AdListenerPropertyKey, Object> properties) {
		// Both properties are required; a report missing either is ignored, so neither flag
		// changes and only the timeout reveals the button.
		final String provider = (String) properties.get(AdListenerPropertyKey.AdProvider);
		final AdTypeProperty type = (AdTypeProperty) properties.get(AdListenerPropertyKey.AdType);
		if (provider == null || type == null)
			return;
		
		if (ToyboxConstants.DEBUG_MODE) Log.i(LOG_TAG, "didLoad provider: " + provider + " interstitial: " + type.name());
		// Posted with a 100 ms delay rather than handled inline; for example, an Interstitial type
		// posts the filled code and a Banner type posts the not-filled code.
		AdHandler.sendEmptyMessageDelayed(type == AdTypeProperty.Interstitial ?
				MESSAGE_AD_VIEW_LOADED_FILLED : MESSAGE_AD_VIEW_LOADED_NOTFILLED, 100);
	}
	
	@Override
	public void onLoadStarted(final Map<AdListenerPropertyKey, Object> properties) {
		final String provider = (String) properties.get(AdListenerPropertyKey.AdProvider);
		if (ToyboxConstants.DEBUG_MODE) Log.i(LOG_TAG, "attemptingToLoad provider: " + provider);
		// Stores the provider for quit's analytics and marks loading; AdHandler only logs
		// mAdLoading.
		mAdProvider = provider;
		mAdLoading = true;
	}
	

	@Override
	public void onLoadFailed(final Map<AdListenerPropertyKey, Object> properties) {
		
	}
}
