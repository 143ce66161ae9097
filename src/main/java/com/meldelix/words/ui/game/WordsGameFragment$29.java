/*
 * Thread that, when run, calls doNothing on the fragment's gameView, which must be non-null by
 * then.
 */
package com.meldelix.words.ui.game;

final class WordsGameFragment$29 extends Thread {
    final WordsGameFragment fragment;

    WordsGameFragment$29(final WordsGameFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.gameView.doNothing();
    }
}
