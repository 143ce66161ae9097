/*
 * Runnable that WordsGameFragment$1 posts to the game view after an interstitial is dismissed; it
 * calls setLoadingState with the Progress ordinal, then finishLoading on the same fragment.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.ui.game.LoadingState;

class WordsGameFragment$1$1
implements Runnable {
    final WordsGameFragment$1 this$1;

    WordsGameFragment$1$1(WordsGameFragment$1 wordsGameFragment$1) {
        this.this$1 = wordsGameFragment$1;
    }

    @Override
    public final void run() {
        this.this$1.fragment.setLoadingState(LoadingState.Progress.ordinal());
        WordsGameFragment.finishLoading(this.this$1.fragment);
    }
}
