/*
 * Handles the result of a smart match request. On success, a game still in matchmaking is
 * registered with the game center as in matching, while a ready game goes straight to the
 * random-game-ready handler; the games list is then refreshed and told the match was created. On
 * failure the random game menu is refreshed, an error dialog with only an OK button shows the
 * message, and the list is told creation failed. gameListFragment must be non-null whenever either
 * method runs.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$19 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$19(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onComplete(Game game) {
        if (game.isMatchMaking()) {
            this.activity.appModel.getGameCenter().addGameInMatching(game.getGameId());
        } else {
            this.activity.handleRandomGameReadyPositiveClicked(game.getGameId());
        }
        this.activity.gameListFragment.refreshGamesList();
        this.activity.gameListFragment.onSmartMatchCreated(true);
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String message) {
        this.activity.gameListFragment.refreshRandomGameMenu();
        BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, message, this.activity.getString(R.string.common_dialog_ok), null);
        this.activity.showConfirmationDialog(53, 0L, basicConfirmationDialogData, true);
        this.activity.gameListFragment.onSmartMatchCreated(false);
    }
}
