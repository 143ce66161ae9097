/*
 * Receives the result of the smart-match creation that createRandomGame starts. A game still
 * matchmaking is registered with the game center as a game in matching, and the activity stays
 * open. A ready game finishes the activity with create type 52 and the game's id, language code
 * and board mode. An error shows its message in an OK-only dialog with id 53.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf2.free.R;

final class LeaderboardActivity$3 implements AppModelCallback<Game>
{
    final LeaderboardActivity activity;

    LeaderboardActivity$3(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game game) {
        if (game.isMatchMaking()) {
            Words2Application.getInstance().getGameCenter().addGameInMatching(game.getGameId());
        }
        else {
            // Uses the same result type 52 that the Play dialog path passes to finishWithResult.
            this.activity.finishWithResult(52, game.getGameId(), game.getGameLanguage().toLanguageCode(), game.getGameBoardMode());
        }
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String errorMessage) {
        // The error message from the app model becomes the dialog body, under a fixed error title.
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, errorMessage, this.activity.getString(R.string.common_dialog_ok), null);
        this.activity.showConfirmationDialog(53, 0L, data, true);
    }
}
