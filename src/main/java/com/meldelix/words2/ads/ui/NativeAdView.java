/*
 * Shows native ads inside a container supplied by the caller. The constructor creates and starts a
 * NativeAdController, registers this object as its view, and fixes the layout params at the
 * fast-mode ad height, pinned to the top. The controller then hands finished views to showAdView.
 * showAdView swaps out the previous ad, adds the new one, fires a shown event once, and counts
 * success or failure for the placement. Hide, show, start and stop calls pass through to the
 * controller.
 */
package com.meldelix.words2.ads.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf2.free.R;

public class NativeAdView implements IBannerAd {
	private ViewGroup container;
	private NativeAdController adController;
	private View adView;
	/**
	 * Set after the first successful display, so NATIVE_AD_SHOWN goes out at most once for each
	 * instance.
	 */
	private boolean displayEventSent = false;
	private FrameLayout.LayoutParams layoutParams;
	private String placement;


	public NativeAdView(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull String adId, @NonNull String placement) {
		this.container = container;
		this.placement = placement;

		if (adController == null) {
			adController = new NativeAdController(activity, adId, this.placement);
		}
		adController.start();

		this.container.setVisibility(View.VISIBLE);

		adController.setView(this);

		layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels(), Gravity.TOP);
	}

	@Override
	public void destroy() {
		// Detaches the current ad from whatever parent holds it; the controller is not stopped
		// here.
		if (adView != null && adView.getParent() != null) {
			((ViewGroup)adView.getParent()).removeView(adView);
		}
	}

	/**
	 * Removes only the ad view; the controller keeps running until stopNativeAdController is
	 * called.
	 */
	public void stop() {
		removeAdView();
	}

	public void stopNativeAdController() {
		adController.stop();
	}

	public void startNativeAdController() {
		adController.start();
	}

	@Override
	public void onViewHidden() {
		adController.pause();
	}

	@Override
	public void onViewShown() {
		adController.resume();
	}

	ViewGroup getContainer() {
		return container;
	}

	View getAdView() {
		return adView;
	}

	void showAdView(View view) {
		if (view == null) {
			Words2ZTrackHelper.getInstance().countPBDisplayFail(null, placement);
			return;
		}
		// A container that is not attached to any parent counts as a display failure. The ad's
		// title is read from the view and used as the label.
		if (container.getParent() == null) {
			Words2ZTrackHelper.getInstance().countPBDisplayFail(((TextView)view.findViewById(R.id.text_native_ad_title)).getText().toString(), placement);
			return;
		}
		// Clearing the old ad first means this object keeps at most one ad in the container.
		removeAdView();
		adView = view;

		container.addView(adView, layoutParams);
		// The display event is only dispatched for the first ad shown by this view
		if (!displayEventSent) {
			EventBus.getInstance().dispatchEvent(new Event(Event.Type.NATIVE_AD_SHOWN));
			displayEventSent = true;
		}
		// The ad view must contain a TextView with id text_native_ad_title; the success count is
		// labelled with its text.
		Words2ZTrackHelper.getInstance().countPBDisplaySuccess(((TextView)adView.findViewById(R.id.text_native_ad_title)).getText().toString(), placement);
	}

	private void removeAdView() {
		if (adView != null && adView.getParent() != null) {
			((ViewGroup)adView.getParent()).removeView(adView);
		}
	}

	public void enableBackButton() {
		adController.setBackButtonEnabled(true);
	}

	public boolean isBackButtonEnabled() {
		return adController.isBackButtonEnabled();
	}
}
