/*
 * Shows or creates the native banner ad for fast mode when the config flag is on and ads should be
 * shown. An existing NativeAdView is restarted and marked shown. Otherwise a new one is built
 * under further conditions.
 */
package com.meldelix.words2.ui.game;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.ui.nativeads.NativeAdView;

final class Words2GameFragment$21 implements Runnable {

    final Words2GameFragment fragment;

    Words2GameFragment$21(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Showing native banner ad on fast mode
        if (Words2Config.isFastModeNativeBannerAdEnabled() && Words2Application.getInstance().shouldShowAds()) {
            // A view that already exists is reused: its controller is started before it is marked
            // shown.
            if (fragment.nativeAdView != null) {
                fragment.nativeAdView.startNativeAdController();
                fragment.nativeAdView.onViewShown();
            } else {
                // A view is created only when the game layout and activity reference exist and the
                // device is not a tablet. On a tablet nativeAdView stays null, so this branch is
                // tried again on each run.
                if (fragment.gameLayout != null && fragment.activityRef != null && !Words2Application.getInstance().isTablet() &&
                        Words2Config.isFastModeNativeBannerAdEnabled() && Words2Application.getInstance().shouldShowAds()) {
                    Activity activity = fragment.activityRef.get();
                    // The new view is stored but not started here; only a later run takes the
                    // first branch, which starts its controller and marks it shown.
                    fragment.nativeAdView = new NativeAdView(activity, fragment.gameLayout, Words2Config.getFastModeNativeAdSlot(), "native_gb_banner");
                }
            }
        }
    }
}
