/*
 * Create-game callback for a game against a specific opponent. Success makes the game current
 * through the application-wide game center. Failure logs a friends/discover create error with the
 * message and the opponent id, shows the error popups, and ends the game list's transition if the
 * fragment exists.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$20 implements AppModelCallback<Game> {
    final long opponentId;
    final Words2UXActivity activity;

    Words2UXActivity$20(Words2UXActivity words2UXActivity, long opponentId) {
        this.activity = words2UXActivity;
        this.opponentId = opponentId;
    }

    @Override
    public final void onComplete(Game game) {
        WFApplication.getInstance().getGameCenter().setCurrentGame(game.getGameId(), this.activity.showGameDetails);
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String message) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("friends", "discover", "error", message, String.valueOf(this.opponentId));
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, message);
        if (this.activity.gameListFragment != null) {
            this.activity.gameListFragment.setTransitioning(false);
        }
    }
}
