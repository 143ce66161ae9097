/*
 * Second-stage callback after the tile pile has been consumed. Both outcomes pass
 * ConsumingTilePile.a() to setLoadingState; only success also clears the pending move, refreshes
 * the board and notifies the activity.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;

class WordsGameFragment$11$1
implements AppModelCallback {
    final WordsGameFragment$11 this$1;

    WordsGameFragment$11$1(WordsGameFragment$11 wordsGameFragment$11) {
        this.this$1 = wordsGameFragment$11;
    }

    @Override
    public final void onSuccess(Object object2) {
        this.this$1.fragment.setLoadingState(WordsGameDialog.ConsumingTilePile.a());
        WordsGameFragment.getCurrentGame().clearPendingMove();
        this.this$1.fragment.gameView.refreshBoard();
        // getGameActivity is called twice, and the notify is skipped whenever the first call
        // returns null.
        if (this.this$1.fragment.getGameActivity() != null) {
            this.this$1.fragment.getGameActivity().notifyMoveSubmitted();
        }
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        this.this$1.fragment.setLoadingState(WordsGameDialog.ConsumingTilePile.a());
    }
}
