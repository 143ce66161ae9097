/*
 * Shows the interstitial ad without a move context, so every no-show count uses the move type
 * UNKNOWN. It returns early with the reason not_added or ad_null when the fragment is detached or
 * has no ad. Otherwise it clears targeting, counts an attempt, pauses fast-mode ads, shows the ad
 * and records a successful attempt with a null reason.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2GameFragment$4 implements Runnable
{
    final Words2GameFragment fragment;

    Words2GameFragment$4(final Words2GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!this.fragment.isAdded()) {
            Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN", false, "not_added");
            return;
        }
        // showUiHandler runs only after the attached check, so a detached fragment's UI handler is
        // never touched.
        this.fragment.showUiHandler(true, false);
        if (this.fragment.interstitialAd == null) {
            Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN", false, "ad_null");
            return;
        }
        // Targeting is cleared so that no parameters left from an earlier show go out with this
        // untargeted request.
        this.fragment.interstitialAd.removeAllTargetingParameters();
        Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(this.fragment.interstitialAd.getRequestId(), Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
        this.fragment.pauseFastModeAds();
        this.fragment.interstitialAd.show();
        Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN", true, null);
    }
}
