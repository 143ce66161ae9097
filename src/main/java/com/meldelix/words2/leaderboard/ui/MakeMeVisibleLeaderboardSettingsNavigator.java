/*
 * Asks the user to confirm turning leaderboard visibility off, then saves false through the setter
 * use case and reports back to the listener. The listener keeps its checked flag until the save
 * succeeds. onNext flips the flag and redraws the cell, and onCompleted reports
 * leaderboardVisibleDisabled to the settings taxonomy helper. If the base navigator returns no
 * activity, no dialog appears and the listener is never called, so the row stays checked.
 */
package com.meldelix.words2.leaderboard.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class MakeMeVisibleLeaderboardSettingsNavigator extends BaseNavigator<LeaderboardVisibilityListener> {
  private SetLeaderboardVisibleNotifUseCase setLeaderboardVisibleNotifUseCase;
  private SettingsTaxonomyHelper settingsTaxonomyHelper;

  @Inject
  public MakeMeVisibleLeaderboardSettingsNavigator(Words2UXBaseActivity mBaseActivity, SetLeaderboardVisibleNotifUseCase setLeaderboardVisibleNotifUseCase, SettingsTaxonomyHelper settingsTaxonomyHelper) {
    super(mBaseActivity);
    this.setLeaderboardVisibleNotifUseCase = setLeaderboardVisibleNotifUseCase;
    this.settingsTaxonomyHelper = settingsTaxonomyHelper;
  }

  @Override
  public void execute(final LeaderboardVisibilityListener listener) {
    Activity activity = this.getActivity();
    Dialog dialog;

    if (activity != null) {
      // Title and confirm message come from string resources, with yes/cancel button labels. The
      // null and 0 arguments leave the third and fourth constructor parameters unset.
      BasicConfirmationDialogData confirmationDialogData = new BasicConfirmationDialogData(
        activity,
        activity.getString(R.string.leaderboard_opt_out_confirm_title),
        null,
        0,
        activity.getString(R.string.leaderboard_opt_out_confirm),
        activity.getString(R.string.dialog_yes),
        activity.getString(R.string.dialog_cancel)
      );

      ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

      ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
        @Override
        public void onClick(View v) {
          // Cancel leaves both the stored setting and the presenter's checked flag unchanged.
          getDialog().cancel();
        }
      };

      ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
        @Override
        public void onClick(View v) {
          // The dialog is cancelled right after subscribing, not when the save finishes, so these
          // callbacks may arrive after the dialog is gone. onError is empty, so a failed save
          // leaves the row checked and sends nothing to the taxonomy helper.
          setLeaderboardVisibleNotifUseCase.execute(false, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
              MakeMeVisibleLeaderboardSettingsNavigator.this.settingsTaxonomyHelper.leaderboardVisibleDisabled();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
              // Flip first, then redraw, so the cell shows the new unchecked state.
              listener.onLeaderboardVisibilityDisabled();
              listener.updateCellSafe();
            }
          });
          getDialog().cancel();
        }
      };

      builder.setBasicData(confirmationDialogData);
      builder.setNegativeListener(negativeListener);
      builder.setPositiveListener(positiveListener);

      dialog = builder.getResult();

      // Back press or an outside touch closes the dialog without running either listener, so
      // visibility stays on, as with Cancel.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
    }
  }
}
