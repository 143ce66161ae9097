/*
 * Base FrameLayout for ad network views: it holds the config and listener given at construction
 * and an interstitial flag set by the host, while subclasses implement requestAd and the activity
 * lifecycle hooks.
 */
package com.meldelix.toybox.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Base view for ads, subclassed per ad network.
 */
public abstract class AdView extends FrameLayout {
	private final AdConfig mAdConfig;
	private final AdListener mAdListener;
	/**
	 * False until setInterstitial is called; AdActivity sets it to true before requesting an ad.
	 */
	private boolean mInterstitial;
	
	public AdView(final Context context, final AdConfig adConfig, final AdListener listener) {
		super(context);
		this.mAdConfig = adConfig;
		this.mAdListener = listener;
	}
	
	public AdConfig getAdConfig() {
		return mAdConfig;
	}
	
	public AdListener getAdListener() {
		return mAdListener;
	}
	
	public void setInterstitial(final boolean interstitial) {
		mInterstitial = interstitial;
	}
	
	public boolean isInterstitial() {
		return mInterstitial;
	}
	
	// starts loading an ad into this view
	public abstract void requestAd();
	public abstract void onHideActivity();
	public abstract void onShowActivity();
	public abstract void onDestroy();
}
