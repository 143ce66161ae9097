/*
 * Turns a failed game creation into a confirmation dialog chosen by the error code. A
 * user-not-found error gets an OK button that opens the username search flow; too-many-games,
 * solo-play-max-games and any other code show the error message with a plain OK; a retired Words
 * Coach shows a configured message with a solo-play button and a cancel button. Nothing is shown
 * when no activity is attached.
 */
package com.meldelix.words2.game.ui;

import android.view.ViewGroup;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory()
public class CreateGameErrorDialogNavigator extends BaseNavigator<CreateGameError> {
  /**
   * These three factories are used only by the user-not-found branch, to build the username search
   * navigator and the navigators it is given.
   */
  CreateGameSearchUserNameNavigatorFactory searchUserNameNavigatorFactory;
  CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory;
  GameNavigatorFactory gameNavigatorFactory;

  @Inject
  public CreateGameErrorDialogNavigator(Words2UXBaseActivity activity,
      @Provided CreateGameSearchUserNameNavigatorFactory searchUserNameNavigatorFactory,
      @Provided CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory,
      @Provided GameNavigatorFactory gameNavigatorFactory) {
    super(activity);

    this.searchUserNameNavigatorFactory = searchUserNameNavigatorFactory;
    this.errorDialogNavigatorFactory = errorDialogNavigatorFactory;
    this.gameNavigatorFactory = gameNavigatorFactory;
  }

  @Override
  public void execute(CreateGameError e) {
    final Words2UXBaseActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    AppModelErrorCode errorCode = e.appModelErrorCode();
    String errorMessage = e.errorMessage();

    // The dialog text is the error message from the failed request, under a not-found title.
    if (errorCode == AppModelErrorCode.UserNotFound) { //TODO: Unify error handling.
      activity.showConfirmationDialog(53, 0,
          new BasicConfirmationDialogData(activity,
              activity.getString(R.string.create_username_not_found_title), null, 0, errorMessage,
              activity.getString(R.string.common_dialog_ok), null), true, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
        @Override
        public void onPositiveClicked() {
          // The activity is looked up at click time instead of using the one captured above, so
          // the search flow gets the activity that is current when the user taps OK.
          Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
          searchUserNameNavigatorFactory
              .create(currentActivity, errorDialogNavigatorFactory.create(currentActivity), gameNavigatorFactory.create(currentActivity)).execute(null);
        }

        // Negative and neutral clicks take no action in this listener.
        @Override
        public void onNegativeClicked() {
        }

        @Override
        public void onNeutralClicked() {
        }
      });
    } else if (errorCode == AppModelErrorCode.TooManyGames) {
      activity.showConfirmationDialog(57, 0,
          new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_error), null, 0,
              errorMessage, activity.getString(R.string.common_dialog_ok), null), true);
    } else if (errorCode == AppModelErrorCode.SoloPlayMaxGames) {
      // Only this branch and the retired-coach branch record a view event before the dialog
      // appears.
      Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
      activity.showConfirmationDialog(71, 0,
          new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_error), null, 0,
              errorMessage, activity.getString(R.string.common_dialog_ok), null), true);
    } else if (errorCode == AppModelErrorCode.WordsCoachRetired) {
      int okButtonText = R.string.create_solo_play_game;
      String cancelButtonText = activity.getString(R.string.general_cancel);
      Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");

      // The body text comes from a resource id chosen by Words2Config, not from errorMessage, and
      // the positive button reads the solo-play label.
      BasicConfirmationDialogData data = new BasicConfirmationDialogData(activity, activity.getString(R.string.words_coach_retired_title), null, 0,
          activity.getString(Words2Config.getNoWordsCoachError()), activity.getString(okButtonText), cancelButtonText);
      // Width is set to wrap content so the dialog sizes to its text.
      data.setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

      // No click listener is passed, so tapping either button runs no code from this class.
      activity.showConfirmationDialog(70, 0,
          data, true);
    } else {
      // Any other code falls back to a generic error dialog showing the request's error message.
      activity.showConfirmationDialog(53, 0,
          new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_error), null, 0,
              errorMessage, activity.getString(R.string.common_dialog_ok), null), true, null);
    }
  }
}
