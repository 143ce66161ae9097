/*
 * Runnable that reports a best-move search result from the game view's queue. It passes
 * Calculating.a() to setLoadingState, then shows a long toast built from the move's string form.
 */
package com.meldelix.words.ui.game;

import android.widget.Toast;

import com.meldelix.words.engine.BestMove;

class WordsGameFragment$19$1
implements Runnable {
    final BestMove val$move;
    final WordsGameFragment$19 this$1;

    WordsGameFragment$19$1(WordsGameFragment$19 wordsGameFragment$19, BestMove bestMove) {
        this.this$1 = wordsGameFragment$19;
        this.val$move = bestMove;
    }

    @Override
    public final void run() {
        this.this$1.fragment.setLoadingState(WordsGameDialog.Calculating.a());
        // A null move takes the second message.
        if (this.val$move != null) {
            Toast.makeText(this.this$1.fragment.getContext(), "Best move is " + this.val$move, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.this$1.fragment.getContext(), "No best move is " + this.val$move, Toast.LENGTH_LONG).show();
        }
    }
}
