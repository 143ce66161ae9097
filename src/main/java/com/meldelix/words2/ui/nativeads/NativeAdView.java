/*
 * Hosts a native banner inside a container supplied by the caller and serves as the IBannerAd
 * front for a NativeAdController. The constructor creates and starts the controller, shows the
 * container and links the controller back to this view. The controller then reads
 * getNativeBannerViewParent and getNativeBannerView and calls updateNativeBannerView whenever an
 * ad is ready. Visibility callbacks map to the controller's pause and resume. stop only detaches
 * the banner, and the controller keeps running until stopNativeAdController.
 */
package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ads.ui.IBannerAd;
import com.meldelix.wwf2.free.R;

public class NativeAdView implements IBannerAd {
    ViewGroup parentView;
    NativeAdController adController;
    FrameLayout.LayoutParams layoutParams;
    /**
     * The banner attached most recently. It stays referenced after removal, so the model receives
     * it again on the next update.
     */
    private View bannerView;
    String placement;
    /**
     * Makes BANNER_AD_STARTED go out once per view instance, on the first successful display.
     */
    private boolean bannerStartedSent = false;

    public NativeAdView(@NonNull Activity activity, @NonNull ViewGroup parentView, @NonNull String adUnitId, @NonNull String placement) {
        this.parentView = parentView;
        this.placement = placement;

        if (adController == null) {
            adController = new NativeAdController(activity, adUnitId, this.placement);
        }
        // The controller starts before setView links it back. Its updates are posted to the UI
        // thread, where they read nativeAdView and layoutParams at run time.
        adController.start();
        this.parentView.setVisibility(View.VISIBLE);
        adController.setView(this);

        // Banners fill the container's width, take the height in pixels reported by the fast-mode
        // manager, and are pinned to the top.
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels(), Gravity.TOP);
    }

    /**
     * Detaches the banner from whatever parent holds it. The controller is not stopped here.
     */
    @Override
    public void destroy() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup)bannerView.getParent()).removeView(bannerView);
        }
    }

    /**
     * Called from the controller's stop. It only detaches the banner.
     */
    public void stop() {
        removeBannerView();
    }

    public void stopNativeAdController() {
        adController.stop();
    }

    public void startNativeAdController() {
        adController.start();
    }

    /**
     * Hiding the view pauses the controller and sets it INACTIVE, so app foreground events do not
     * resume it until onViewShown.
     */
    @Override
    public void onViewHidden() {
        adController.pause();
    }

    @Override
    public void onViewShown() {
        adController.resume();
    }

    public ViewGroup getNativeBannerViewParent() {
        return parentView;
    }

    public View getNativeBannerView() {
        return bannerView;
    }

    /**
     * There are three outcomes. A null view counts a display failure with no title. A container
     * that has no parent counts a failure with the ad's title and shows nothing. In every other
     * case the old banner is replaced and a success is counted.
     */
    public void updateNativeBannerView(@NonNull View view) {
        if (view == null) {
            Words2ZTrackHelper.getInstance().countPBDisplayFail(null, placement);
        } else if (parentView.getParent() == null) {
            // Both tracking calls read the title from the ad view's text_native_ad_title TextView,
            // so any ad view passed in needs that child.
            Words2ZTrackHelper.getInstance().countPBDisplayFail(((TextView)view.findViewById(R.id.text_native_ad_title)).getText().toString(), placement);
        } else {
            // The previous banner is detached first so the container holds one banner at a time.
            removeBannerView();
            bannerView = view;
            parentView.addView(bannerView, layoutParams);
            if (!bannerStartedSent) {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
                bannerStartedSent = true;
            }
            Words2ZTrackHelper.getInstance().countPBDisplaySuccess(((TextView)bannerView.findViewById(R.id.text_native_ad_title)).getText().toString(), placement);
        }
    }

    /**
     * Removes the banner from its actual parent, not from parentView, so the removal works
     * wherever the banner is attached.
     */
    private void removeBannerView() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup)bannerView.getParent()).removeView(bannerView);
        }
    }

    public void setBackButtonEnabled(boolean backButtonBackground) {
        adController.setBackButtonEnabled(backButtonBackground);
    }

    public boolean isBackButtonEnabled() {
        return adController.isBackButtonEnabled();
    }
}
