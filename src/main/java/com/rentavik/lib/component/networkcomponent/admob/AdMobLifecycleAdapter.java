/*
 * Adapts AdMob banner callbacks to a wrapped listener through the lifecycle base class. Initial
 * and refreshed results both feed the same success or fail path. The hooks forward only
 * onReceiveAd or onFailedToReceiveAd, so the wrapped listener cannot tell a refreshed ad from a
 * first one.
 */
package com.rentavik.lib.component.networkcomponent.admob;

import com.admob.android.ads.AdListener;
import com.admob.android.ads.AdView;
import com.rentavik.lib.component.networkcomponent.AbstractLifecycleAdapter;

final class AdMobLifecycleAdapter extends AbstractLifecycleAdapter<AdView> implements AdListener {

	private final AdListener listener;

	AdMobLifecycleAdapter(AdListener listener, final String logTag) {
		super(logTag + " AdMobLifecycleAdapter");
		this.listener = listener;
	}

	@Override
	public void onFailedToReceiveAd(AdView view) {
		fail(view);
	}

	@Override
	public void onFailedToReceiveRefreshedAd(AdView view) {
		// A failed refresh counts as an ordinary failure and reaches the listener as
		// onFailedToReceiveAd.
		fail(view);
	}

	@Override
	public void onReceiveAd(AdView view) {
		success(view);

	}

	@Override
	public void onReceiveRefreshedAd(AdView view) {
		// A refreshed ad counts as an ordinary success and reaches the listener as onReceiveAd.
		success(view);
	}

	@Override
	protected void invokeFailImpl(AdView params, Object... extraParams) {
		this.listener.onFailedToReceiveAd(params);
	}

	@Override
	protected void invokeSuccessImpl(AdView params, Object... extraParams) {
		this.listener.onReceiveAd(params);
	}
}
