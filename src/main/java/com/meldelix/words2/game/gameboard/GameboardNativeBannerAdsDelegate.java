/*
 * Drives the native banner ad on the game board. The container view is held weakly, and the ad
 * view is created on the first enable and then reused. Enable and disable move to the UI thread to
 * start or stop the ad's controller, pause and resume only mark the view hidden or shown, and
 * shutdown stops the view and drops it so the next enable builds a new one. Ad actions are skipped
 * whenever the application reports that ads should not be shown.
 */
package com.meldelix.words2.game.gameboard;

import android.app.Activity;
import android.view.ViewGroup;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.ui.NativeAdView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.jni.Words2Callbacks;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardNativeBannerAdsDelegate {
    /**
     * Weak, so this singleton does not keep the board's view hierarchy alive; get may return null
     * once the view is gone.
     */
    private WeakReference<ViewGroup> bannerAdContainer;
    private NativeAdView nativeAdView;

    @Inject
    public GameboardNativeBannerAdsDelegate() {
    }

    public void initialize() {

    }

    public void shutdown() {
        // Both steps run on the UI thread, and the stop runs before the reference is dropped, so
        // the old view's controller is stopped first.
        UIUtils.runOnUIThread(() -> {
            stopNativeBannerAd();
            nativeAdView = null;
        });
    }

    public void setBannerAdContainer(ViewGroup bannerAdContainer) {
        this.bannerAdContainer = new WeakReference<>(bannerAdContainer);
    }

    public void enableNativeBannerAds() {
        UIUtils.runOnUIThread(() -> startNativeBannerAd());
    }

    private void startNativeBannerAd() {
        if(Words2Application.getInstance().shouldShowAds()) {
            // An existing view is restarted and marked shown. A new view is only constructed in
            // the else branch, and no start call is made there.
            if (nativeAdView != null) {
                nativeAdView.startNativeAdController();
                nativeAdView.onViewShown();
            } else {
                Activity activity = Cocos2dxHelper.getActivity();
                // Creating the view needs a container set earlier through setBannerAdContainer, a
                // live Cocos2dx activity, and a container that has not been collected. If any of
                // these is missing, nothing happens until the next enable.
                if(bannerAdContainer != null && activity != null
                        && Words2Application.getInstance().shouldShowAds()) {
                    ViewGroup adContainer = bannerAdContainer.get();
                    if (adContainer != null) {
                        nativeAdView = new NativeAdView(activity, adContainer, Words2Application.getInstance().getFastModeNativeAdSlot(), "native_gb_banner");
                    }
                }
            }
        }
    }

    public void disableNativeBannerAds() {
        UIUtils.runOnUIThread(() -> stopNativeBannerAd());
    }

    private void stopNativeBannerAd() {
        if(Words2Application.getInstance().shouldShowAds()) {
            if (nativeAdView != null) {
                nativeAdView.stopNativeAdController();
            }
        }
    }

    public int getNativeBannerAdHeightInPixels() {
        return Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels();
    }

    /**
     * Unlike enable and disable, resume and pause run on the calling thread.
     */
    public void resumeNativeBannerAds() {
        if(Words2Application.getInstance().shouldShowAds()) {
            if (nativeAdView != null) {
                nativeAdView.onViewShown();
            }
        }
    }

    public void pauseNativeBannerAds() {
        if(Words2Application.getInstance().shouldShowAds()) {
            if (nativeAdView != null) {
                nativeAdView.onViewHidden();
            }
        }
    }

    public void enableNativeBannerBackButton() {
        if (nativeAdView != null) {
            nativeAdView.enableBackButton();
        }
    }

    public boolean onBackPressed() {
        boolean shouldExit = true;
        // A back press is held while an ad view exists and its back button is not enabled;
        // otherwise the native game is told about the press. Either way the method returns true.
        if (nativeAdView != null && !nativeAdView.isBackButtonEnabled()) {
            shouldExit = false;
        }

        if (shouldExit) {
            Words2Callbacks.onBackButtonPressed();
        }

        // prevent default back button behavior
        return true;
    }
}
