/*
 * Stops the fast-mode native ad controller. It checks the same config flag and show-ads gate that
 * $21 uses to start it, and does nothing when no NativeAdView has been created.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;

final class Words2GameFragment$22 implements Runnable {

    final Words2GameFragment fragment;

    Words2GameFragment$22(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (Words2Config.isFastModeNativeBannerAdEnabled() && Words2Application.getInstance().shouldShowAds() && fragment.nativeAdView != null) {
            fragment.nativeAdView.stopNativeAdController();
        }
    }
}
