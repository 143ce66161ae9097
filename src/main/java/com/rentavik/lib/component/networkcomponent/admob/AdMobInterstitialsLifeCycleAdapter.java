/*
 * Sits between AdMob's interstitial callbacks and a wrapped listener. AdMob reports results
 * through onReceiveInterstitial and onFailedToReceiveInterstitial, which pass the ad to the base
 * class's success or fail rather than straight to the listener. invokeSuccessImpl and
 * invokeFailImpl are the hooks that then hand that same ad to the wrapped listener.
 */
package com.rentavik.lib.component.networkcomponent.admob;

import com.admob.android.ads.InterstitialAd;
import com.admob.android.ads.InterstitialAdListener;
import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdapter;

final class AdMobInterstitialsLifeCycleAdapter extends AbstractLifecycleAdapter<InterstitialAd> implements InterstitialAdListener {

	private final InterstitialAdListener listener;

	AdMobInterstitialsLifeCycleAdapter(InterstitialAdListener listener, final String logTag) {
		// The class label is appended to the caller's tag, so log lines from several adapters
		// sharing one view id can be told apart.
		super(logTag + " InterstitialsAdMobLifecycleAdapter");
		this.listener = listener;
	}

	@Override
	protected void invokeFailImpl(InterstitialAd params, Object... extraParams) {
		this.listener.onFailedToReceiveInterstitial(params);
	}

	@Override
	protected void invokeSuccessImpl(InterstitialAd params, Object... extraParams) {
		this.listener.onReceiveInterstitial(params);
	}

	@Override
	public void onFailedToReceiveInterstitial(InterstitialAd interstitial) {
		// Going through the base class's fail, not the listener, lets the base class decide
		// whether and when the listener hears about it.
		fail(interstitial);

	}

	@Override
	public void onReceiveInterstitial(InterstitialAd interstitial) {
		success(interstitial);
	}
}
