/*
 * Runnable that acts only when a current game exists and its status is not Matchmaking. In that
 * case it starts a thread, and that thread posts a refreshGameState call back to the captured
 * handler.
 */
package com.meldelix.words.ui.game;

import android.os.Handler;

import com.meldelix.wfframework.datamodel.GameStatus;

class WordsGameFragment$2
implements Runnable {
    final Handler val$handler;
    final WordsGameFragment val$fragment;

    WordsGameFragment$2(WordsGameFragment wordsGameFragment, Handler handler) {
        this.val$fragment = wordsGameFragment;
        this.val$handler = handler;
    }

    @Override
    public final void run() {
        if (WordsGameFragment.getCurrentGame() != null && WordsGameFragment.getCurrentGame().getStatus() != GameStatus.Matchmaking) {
            new WordsGameFragment$2$1(this).start();
        }
    }
}
