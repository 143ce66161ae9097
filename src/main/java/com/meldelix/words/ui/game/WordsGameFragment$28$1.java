package com.meldelix.words.ui.game;

import com.meldelix.wfframework.ui.game.LoadingState;

/**
 * Runs on the view's thread after an ad ends. It clears Progress, plays an interstitial when
 * rentavikPrecache is set and interstitialEnabled is not, and always finishes loading last.
 */
class WordsGameFragment$28$1
implements Runnable {
    final WordsGameFragment$28 this$1;

    WordsGameFragment$28$1(WordsGameFragment$28 wordsGameFragment$28) {
        this.this$1 = wordsGameFragment$28;
    }

    @Override
    public void run() {
        this.this$1.fragment.setLoadingState(LoadingState.Progress.ordinal());
        if (this.this$1.fragment.rentavikPrecache && !this.this$1.fragment.interstitialEnabled) {
            this.this$1.fragment.playInterstitial();
        }
        WordsGameFragment.finishLoading(this.this$1.fragment);
    }
}
