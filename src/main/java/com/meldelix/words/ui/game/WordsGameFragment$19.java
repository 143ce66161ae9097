/*
 * Best-move listener that moves the start and result handling onto the game view through posted
 * runnables, while progress is only logged.
 */
package com.meldelix.words.ui.game;

import android.util.Log;

import com.meldelix.words.appmodel.BestMoveListener;
import com.meldelix.words.engine.BestMove;

class WordsGameFragment$19
implements BestMoveListener {
    final WordsGameFragment fragment;

    WordsGameFragment$19(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onBestMoveFound(BestMove bestMove) {
        this.fragment.gameView.post(new WordsGameFragment$19$1(this, bestMove));
    }

    @Override
    public final void onBestMoveProgress(int n2) {
        // The count is logged against the fixed total written here, for example "Best Word
        // Progress: 45 of 225".
        Log.i("WordsGameFragment", "Best Word Progress: " + n2 + " of 225");
    }

    @Override
    public final void onBestMoveStarted() {
        this.fragment.gameView.post(new WordsGameFragment$19$2(this));
    }
}
