/*
 * Runnable that, when run, hands the game carried by a GameSetEvent to the fragment's static
 * updateGame method.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.appmodel.messaging.GameSetEvent;
import com.meldelix.words.model.WordsGame;

final class WordsGameFragment$3 implements Runnable {
    final GameSetEvent event;
    final WordsGameFragment fragment;

    WordsGameFragment$3(final WordsGameFragment fragment, final GameSetEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final void run() {
        // The cast assumes the event's game is a WordsGame; any other type throws
        // ClassCastException.
        WordsGameFragment.updateGame(this.fragment, (WordsGame)this.event.getGame());
    }
}
