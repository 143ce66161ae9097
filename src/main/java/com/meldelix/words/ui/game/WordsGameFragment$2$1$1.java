/*
 * Runnable that the WordsGameFragment$2$1 thread posts to the handler, so that refreshGameState
 * runs on that handler's thread.
 */
package com.meldelix.words.ui.game;

class WordsGameFragment$2$1$1
implements Runnable {
    final WordsGameFragment$2$1 this$2;

    WordsGameFragment$2$1$1(WordsGameFragment$2$1 wordsGameFragment$2$1) {
        this.this$2 = wordsGameFragment$2$1;
    }

    @Override
    public final void run() {
        this.this$2.outer.val$fragment.refreshGameState();
    }
}
