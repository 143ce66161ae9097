/*
 * Runnable posted by WordsGameFragment$13 so that the game view redraws from its own queue once an
 * image arrives.
 */
package com.meldelix.words.ui.game;

class WordsGameFragment$13$1
implements Runnable {
    final WordsGameFragment$13 this$1;

    WordsGameFragment$13$1(WordsGameFragment$13 wordsGameFragment$13) {
        this.this$1 = wordsGameFragment$13;
    }

    @Override
    public final void run() {
        this.this$1.fragment.gameView.redraw();
    }
}
