/*
 * Runnable posted when a best-move search starts; it calls setLoadingStateNow with Calculating.a()
 * instead of setLoadingState.
 */
package com.meldelix.words.ui.game;

class WordsGameFragment$19$2
implements Runnable {
    final WordsGameFragment$19 this$1;

    WordsGameFragment$19$2(WordsGameFragment$19 wordsGameFragment$19) {
        this.this$1 = wordsGameFragment$19;
    }

    @Override
    public final void run() {
        this.this$1.fragment.setLoadingStateNow(WordsGameDialog.Calculating.a());
    }
}
