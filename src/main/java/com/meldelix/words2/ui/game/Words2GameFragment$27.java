/*
 * Receives interstitial ad lifecycle events from the ads SDK for the game fragment and turns most
 * of them into tracking counts keyed by the fragment's current interstitial request id. Load and
 * display events also forward the SDK's last full-screen impression details to the fragment's
 * analytics. The terminal events (failed display, skip and dismissal) report an outcome through
 * handleInterstitialResult and then post a UI refresh; skip and dismissal first call
 * onInterstitialAdClosed. Volume requests are answered from the user's sound preference.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2GameFragment$27 implements InterstitialAdDelegate
{
    final Words2GameFragment fragment;

    Words2GameFragment$27(final Words2GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLoadedAd(final String s) {
        // Load and display share one analytics path: each reads the most recent full-screen
        // impression details and sends them with its own stage label.
        final AdImpressionDetails lastFullscreenImpressionDetails = MeldelixAdsManager.getLastFullscreenImpressionDetails(this.fragment.getContext());
        this.fragment.sendAdImpressionAnalytics(lastFullscreenImpressionDetails, "loaded", "LAST_INTERSTITIAL_AD");
    }

    @Override
    public final void onFailedToLoadAd(final String s) {
        Words2ZTrackHelper.getInstance().countAdFailedToLoadInterstitial(this.fragment.interstitialAd.getRequestId(), s);
    }

    @Override
    public final void onDisplayedAd(final String s) {
        final AdImpressionDetails lastFullscreenImpressionDetails = MeldelixAdsManager.getLastFullscreenImpressionDetails(this.fragment.getContext());
        this.fragment.sendAdImpressionAnalytics(lastFullscreenImpressionDetails, "displayed", "LAST_INTERSTITIAL_AD");
        Words2ZTrackHelper.getInstance().countAdDisplayedInterstitial(this.fragment.interstitialAd.getRequestId(), s);
    }

    @Override
    public final void onFailedToDisplayAd(final String s) {
        Words2ZTrackHelper.getInstance().countAdFailedInterstitial(this.fragment.interstitialAd.getRequestId(), s);
        // A display failure reports false without calling onInterstitialAdClosed, because no ad
        // was on screen to close.
        this.fragment.handleInterstitialResult(false);
        this.fragment.postUiRefresh();
    }

    @Override
    public final void onSkippedAd(final String s) {
        Words2ZTrackHelper.getInstance().countAdSkippedInterstitial(this.fragment.interstitialAd.getRequestId(), s);
        // A skip goes through the same close, result and refresh steps as a dismissal, in the same
        // order, but reports false.
        this.fragment.onInterstitialAdClosed();
        this.fragment.handleInterstitialResult(false);
        this.fragment.postUiRefresh();
    }

    @Override
    public final void onDismissedAd(final String s, final boolean b) {
        // Only the counter needs interstitialAd, so a null ad skips the count while the close, the
        // result and the refresh still run.
        if (this.fragment.interstitialAd != null) {
            Words2ZTrackHelper.getInstance().countAdDismissedInterstitial(this.fragment.interstitialAd.getRequestId(), s);
        }
        this.fragment.onInterstitialAdClosed();
        // Dismissal is the only callback here that reports true to handleInterstitialResult.
        this.fragment.handleInterstitialResult(true);
        this.fragment.postUiRefresh();
    }

    @Override
    public final void onClickedAd(final String s) {
        Words2ZTrackHelper.getInstance().countAdClickedInterstitial(this.fragment.interstitialAd.getRequestId(), s);
    }

    @Override
    public final void onFailedMemoryThreshold(final String s, final String s2) {
        // The second string, s2, is counted as the reason, and the first is not used.
        Words2ZTrackHelper.getInstance().countAdFailedMemoryThresholdInterstitial(this.fragment.interstitialAd.getRequestId(), s2);
    }

    @Override
    public final float getVolumeForAd(final String s) {
        float n;
        // The volume has two levels: 1.0 when sounds are enabled and 0.0 otherwise.
        if (Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled()) {
            n = 1.0f;
        }
        else {
            n = 0.0f;
        }
        return n;
    }
}
