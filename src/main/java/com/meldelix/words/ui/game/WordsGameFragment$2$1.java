/*
 * Thread whose only work is posting a WordsGameFragment$2$1$1 to the handler captured by
 * WordsGameFragment$2.
 */
package com.meldelix.words.ui.game;

class WordsGameFragment$2$1
extends Thread {
    final WordsGameFragment$2 outer;

    WordsGameFragment$2$1(WordsGameFragment$2 wordsGameFragment$2) {
        this.outer = wordsGameFragment$2;
    }

    @Override
    public final void run() {
        this.outer.val$handler.post(new WordsGameFragment$2$1$1(this));
    }
}
