/*
 * Callback for fetching a game summary. On success it reopens the game through the manager with
 * the fragment's gameSetListener, but only when it is the player's turn. On failure it shows the
 * message as a long toast.
 */
package com.meldelix.words.ui.game;

import android.widget.Toast;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.model.GameSummary;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.words.model.WordsGameManager;

final class WordsGameFragment$9 implements ServiceCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$9(final WordsGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(final ServiceError serviceError, final String message) {
        // The game is left after any failure.
        Toast.makeText(this.fragment.getHostActivity(), message, Toast.LENGTH_LONG).show();
        this.fragment.leaveGame();
    }

    @Override
    public final void onSuccess(final Object result) {
        final GameSummary gameSummary = (GameSummary)result;
        // When it is not the player's turn, the result is ignored and the callback does nothing
        // further.
        if (gameSummary.isMyTurn()) {
            ((WordsGameManager)AppServices.getModel()).openGame(gameSummary.getId(), this.fragment.gameSetListener);
        }
    }
}
