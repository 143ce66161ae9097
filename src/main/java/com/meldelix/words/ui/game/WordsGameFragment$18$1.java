/*
 * Runnable posted by WordsGameFragment$18 that calls updateNeedAHandState on the fragment from the
 * game view's queue.
 */
package com.meldelix.words.ui.game;

class WordsGameFragment$18$1
implements Runnable {
    final WordsGameFragment$18 this$1;

    WordsGameFragment$18$1(WordsGameFragment$18 wordsGameFragment$18) {
        this.this$1 = wordsGameFragment$18;
    }

    @Override
    public final void run() {
        this.this$1.fragment.updateNeedAHandState();
    }
}
