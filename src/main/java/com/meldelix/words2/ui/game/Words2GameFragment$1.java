/*
 * Callback for the house-ads manager: when an ad is closed it reports the interstitial as finished
 * through handleInterstitialResult(true), while the shown event is ignored.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.words2.ui.ads.Words2HouseAdsManager;

final class Words2GameFragment$1 implements Words2HouseAdsManager.HouseAdsManagerCallback {

    final Words2GameFragment fragment;

    Words2GameFragment$1(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdClosed() {
        fragment.handleInterstitialResult(true);
    }
}
