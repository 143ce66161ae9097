/*
 * Interstitial listener for a second ad path whose events are logged without a RentavikAdConfig
 * check. onAdShown records adDisplayedMillis. The failed, dismissed and skipped events each log,
 * call resetAdState and then post WordsGameFragment$28$1, which does the follow-up work from the
 * game view's queue.
 */
package com.meldelix.words.ui.game;

import com.meldelix.sdk.mobileads.InterstitialAdListener;
import com.meldelix.toybox.ToyboxServices;

class WordsGameFragment$28
implements InterstitialAdListener {
    final WordsGameFragment fragment;

    WordsGameFragment$28(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    /**
     * Shared ending of the three terminal events, so each of them finishes with the same posted
     * runnable.
     */
    private void postAdDismissed() {
        this.fragment.gameView.post(new WordsGameFragment$28$1(this));
    }

    @Override
    public void onAdFailed() {
        ToyboxServices.getAnalytics().logEventWithFlag("ad_tracking", "failedInterstitial", "zade", this.fragment.adTrackingId, ToyboxServices.getUserInfo().getUserId(), Long.toString(System.currentTimeMillis() - this.fragment.adRequestMillis), "2.0.3", true);
        WordsGameFragment.resetAdState(this.fragment);
        this.postAdDismissed();
    }

    @Override
    public void onAdShown() {
        this.fragment.adDisplayedMillis = System.currentTimeMillis();
        ToyboxServices.getAnalytics().logEventWithFlag("ad_tracking", "displayedInterstitial", "zade", this.fragment.adTrackingId, ToyboxServices.getUserInfo().getUserId(), Long.toString(System.currentTimeMillis() - this.fragment.adRequestMillis), "2.0.3", true);
    }

    @Override
    public void onAdDismissed() {
        // Dismissal reports the time since adDisplayedMillis, not since the request; a show at
        // 5000 and a dismiss at 12000 gives "7000".
        ToyboxServices.getAnalytics().logEventWithFlag("ad_tracking", "dismissedInterstitial", "zade", this.fragment.adTrackingId, ToyboxServices.getUserInfo().getUserId(), Long.toString(System.currentTimeMillis() - this.fragment.adDisplayedMillis), "2.0.3", true);
        WordsGameFragment.resetAdState(this.fragment);
        this.postAdDismissed();
    }

    @Override
    public void onAdSkipped() {
        // A skip measures from adRequestMillis, as onAdFailed does.
        ToyboxServices.getAnalytics().logEventWithFlag("ad_tracking", "skippedInterstitial", "zade", this.fragment.adTrackingId, ToyboxServices.getUserInfo().getUserId(), Long.toString(System.currentTimeMillis() - this.fragment.adRequestMillis), "2.0.3", true);
        WordsGameFragment.resetAdState(this.fragment);
        this.postAdDismissed();
    }
}
