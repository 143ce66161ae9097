/*
 * Callback for the current-game refresh started by WordsGameFragment$21; both outcomes ignore the
 * result and only refresh the board.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;

class WordsGameFragment$21$1
implements AppModelCallback {
    final WordsGameFragment$21 this$1;

    WordsGameFragment$21$1(WordsGameFragment$21 wordsGameFragment$21) {
        this.this$1 = wordsGameFragment$21;
    }

    @Override
    public final void onSuccess(Object object2) {
        this.hideBoardView();
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        this.hideBoardView();
    }

    private void hideBoardView() {
        // The game view, the current game and its board must all be non-null, so a refresh that
        // leaves no board skips refreshBoard.
        if (this.this$1.fragment.gameView != null && WordsGameFragment.getCurrentGame() != null && WordsGameFragment.getCurrentGame().getBoard() != null) {
            this.this$1.fragment.gameView.refreshBoard();
        }
    }
}
