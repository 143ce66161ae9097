/*
 * Adapts Google's AdViewListener to a wrapped listener. Fetch results go through the base class's
 * fail or success with a null payload, and the hooks call onAdFetchFailure or onFinishFetchAd on
 * the wrapped listener. Click and start-of-fetch events skip the lifecycle path and are forwarded
 * directly.
 */
package com.rentavik.lib.component.networkcomponent.adsense;

import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdapter;
import com.google.ads.AdViewListener;

final class AdsenseLifecycleAdapter extends AbstractLifecycleAdapter<Object> implements AdViewListener {

	private final AdViewListener listener;

	AdsenseLifecycleAdapter(AdViewListener listener, String logTag) {
		super(logTag + " AdsenseLifecycleAdapter");
		this.listener = listener;
	}

	@Override
	protected void invokeFailImpl(Object params, Object... extraParams) {
		this.listener.onAdFetchFailure();
	}

	@Override
	protected void invokeSuccessImpl(Object params, Object... extraParams) {
		this.listener.onFinishFetchAd();
	}

	@Override
	public void onAdFetchFailure() {
		// null is passed because this callback carries no ad object.
		fail(null);
	}

	@Override
	public void onClickAd() {
		// Clicks are not lifecycle events and go straight through.
		this.listener.onClickAd();
	}

	@Override
	public void onFinishFetchAd() {
		success(null);
	}

	@Override
	public void onStartFetchAd() {
		this.listener.onStartFetchAd();
	}

}
