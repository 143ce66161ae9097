/*
 * Handles the result of a create-game request made from the username dialog. On success it logs a
 * tracking event with the opponent id and makes the new game current. On failure it logs a failure
 * event and shows a confirmation dialog chosen by the error code. Some branches also unlock an
 * achievement or log extra tracking.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.managers.Words2AchievementManager;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$25 implements AppModelCallback<Game> {
    /**
     * Activity that supplies the game center, the game source, strings and the dialog host for
     * both callback paths.
     */
    final Words2UXActivity activity;

    Words2UXActivity$25(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game newGame) {
        // The opponent id is turned into a string because the tracking call takes text for this
        // slot.
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", null, null, String.valueOf(newGame.getOpponentId()));
        // gameSource is read when the callback fires, not when the request is made, so a change to
        // it in between affects how the game is opened.
        this.activity.app.getGameCenter().setCurrentGame(newGame.getGameId(), this.activity.gameSource);
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
        BasicConfirmationDialogData dialogData;
        // The failure is counted once before branching, so every error code is tracked, including
        // ones that reach the final else.
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", null, null, null);
        // The codes are compared by reference, so a null code matches no branch and falls through
        // to the generic dialog at the end.
        if (errorCode == AppModelErrorCode.UserNotFound) {
            // The dialog text is the error string passed in, and the only button is OK.
            dialogData = new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.create_username_not_found_title), null, 0, error, this.activity.getString(R.string.common_dialog_ok), null);
            this.activity.showConfirmationDialog(54, 0L, dialogData, true);
        } else if (errorCode == AppModelErrorCode.TooManyGames) {
            dialogData = new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, error, this.activity.getString(R.string.common_dialog_ok), null);
            this.activity.showConfirmationDialog(57, 0L, dialogData, true);
            // Hitting the game limit also unlocks an achievement, after the dialog has been
            // requested.
            Words2Application.getInstance().getAchievementManager().unlockAchievement(Words2AchievementManager.Words2Achievement.MAXED_OUT);
        } else if (errorCode == AppModelErrorCode.TooManyOfflineGames) {
            // Only the offline-games limit logs a view event for its dialog.
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
            dialogData = new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, error, this.activity.getString(R.string.common_dialog_ok), null);
            this.activity.showConfirmationDialog(71, 0L, dialogData, true);
        } else if (errorCode == AppModelErrorCode.UnexpectedFailure) {
            // This branch uses a local message in place of the passed error text.
            dialogData = new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, this.activity.getString(R.string.dialog_couldnt_make_game), this.activity.getString(R.string.common_dialog_ok), null);
            this.activity.showConfirmationDialog(54, 0L, dialogData, true);
        } else if (errorCode == AppModelErrorCode.CoachRetired) {
            // By default the dialog has one OK button. When offline solo mode is enabled, the
            // positive button offers a solo game instead and a Cancel button is added.
            int buttonText = R.string.general_ok;
            String negativeButtonText = null;
            if (Words2Config.isOfflineSoloModeEnabled()) {
                buttonText = R.string.create_solo_play_game;
                negativeButtonText = this.activity.getString(R.string.general_cancel);
            }
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
            // The message resource id comes from Words2Config rather than from the error string.
            dialogData = new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.words_coach_retired_title), null, 0, this.activity.getString(Words2Config.getNoWordsCoachError()), this.activity.getString(buttonText), negativeButtonText);
            dialogData.setDialogWidth(-2);
            this.activity.showConfirmationDialog(70, 0L, dialogData, true);
        } else {
            // Any other code gets a generic error dialog that shows the error text with an OK
            // button.
            dialogData = new BasicConfirmationDialogData(this.activity, this.activity.getString(R.string.dialog_error), null, 0, error, this.activity.getString(R.string.common_dialog_ok), null);
            this.activity.showConfirmationDialog(54, 0L, dialogData, true);
        }
    }
}
