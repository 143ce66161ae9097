/*
 * Interstitial callbacks that write timing fields and flags into the owning fragment and log
 * ad_tracking events. onInterstitialDisplayed records adDisplayedMillis, so the dismissed event
 * can report display-to-dismiss time, while the failed and displayed events report time since
 * adRequestMillis. isSubmitting is set true when the ad is shown and false again on dismissal.
 * Dismissal passes the remaining work to a WordsGameFragment$1$1 posted on the game view.
 */
package com.meldelix.words.ui.game;

import android.text.TextUtils;

import com.meldelix.toybox.ads.AdProperty;
import com.meldelix.toybox.ads.InterstitialListener;
import com.meldelix.toybox.ads.rentavik.RentavikAdConfig;
import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ui.game.LoadingState;

import java.util.Map;

/**
 * Listener for interstitial ad events on the fragment. A load or a failure clears the Progress
 * loading state. Analytics are logged only when adConfig is a RentavikAdConfig.
 */
class WordsGameFragment$1
implements InterstitialListener {
    /**
     * The callbacks read and write this fragment's ad fields directly, so the listener holds no ad
     * state of its own.
     */
    final WordsGameFragment fragment;

    WordsGameFragment$1(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onAdRequested(Map<AdProperty, Object> map2) {
    }

    @Override
    public final void onAdLoaded(Map<AdProperty, Object> map2) {
        this.fragment.setLoadingState(LoadingState.Progress.ordinal());
    }

    @Override
    public final void onInterstitialFailed() {
        this.fragment.setLoadingState(LoadingState.Progress.ordinal());
        // The tracking log and the ad state reset need both a non-empty tracking id and a
        // RentavikAdConfig. The Progress state is cleared either way.
        if (!TextUtils.isEmpty(this.fragment.adTrackingId) && this.fragment.adConfig instanceof RentavikAdConfig) {
            // Elapsed time is sent as a decimal string of milliseconds since adRequestMillis; a
            // request at 1000 and a failure at 3500 gives "2500".
            ToyboxServices.getAnalytics().logEventWithFlag("ad_tracking", "failedInterstitial", "rentavik", this.fragment.adTrackingId, ToyboxServices.getUserInfo().getUserId(), Long.toString(System.currentTimeMillis() - this.fragment.adRequestMillis), "2.0.3", true);
            WordsGameFragment.resetAdState(this.fragment);
        }
    }

    @Override
    public final void onInterstitialDisplayed() {
        if (this.fragment.adConfig instanceof RentavikAdConfig) {
            this.fragment.adDisplayedMillis = System.currentTimeMillis();
            ToyboxServices.getAnalytics().logEventWithFlag("ad_tracking", "displayedInterstitial", "rentavik", this.fragment.adTrackingId, ToyboxServices.getUserInfo().getUserId(), Long.toString(System.currentTimeMillis() - this.fragment.adRequestMillis), "2.0.3", true);
        }
        // This is outside the instanceof check, so isSubmitting becomes true for any ad config.
        this.fragment.isSubmitting = true;
    }

    @Override
    public final void onInterstitialDismissed() {
        if (this.fragment.adConfig instanceof RentavikAdConfig) {
            ToyboxServices.getAnalytics().logEventWithFlag("ad_tracking", "dismissedInterstitial", "rentavik", this.fragment.adTrackingId, ToyboxServices.getUserInfo().getUserId(), Long.toString(System.currentTimeMillis() - this.fragment.adDisplayedMillis), "2.0.3", true);
            WordsGameFragment.resetAdState(this.fragment);
        }
        // onInterstitialClosed runs before isSubmitting is cleared and before the runnable is
        // posted, so it still sees the flag's earlier value.
        WordsGameFragment.onInterstitialClosed(this.fragment);
        this.fragment.isSubmitting = false;
        // Posting defers setLoadingState and finishLoading until the view's message queue runs,
        // after this callback returns.
        this.fragment.gameView.post(new WordsGameFragment$1$1(this));
    }

    @Override
    public final void onInterstitialClicked() {
        if (this.fragment.adConfig instanceof RentavikAdConfig) {
            // Unlike the other events, the click passes null for the tracking id and puts the
            // fixed string where the others pass elapsed time.
            ToyboxServices.getAnalytics().logEventWithFlag("ad_tracking", "click", "rentavik", null, ToyboxServices.getUserInfo().getUserId(), "2.0.3", null, true);
        }
    }
}
