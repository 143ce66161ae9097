/*
 * Shows a confirmation dialog with the solo-series error title and subtitle, and can leave the
 * game board once it is confirmed. execute builds the dialog data with a callback that carries the
 * shouldHome flag into handleConfirmation. When that flag is true and the activity is still
 * present, the native board is popped first and then navigation moves to the game list.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words.R;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.reactnative.RNNavigationHelper;
import com.meldelix.wwf3.jni.Words3Bindings;

import javax.inject.Inject;

public class SoloSeriesErrorDialogNavigator extends BaseNavigator<Boolean>
{
  @Inject
  public SoloSeriesErrorDialogNavigator(Words2UXBaseActivity activity)
  {
    super(activity);
  }

  @Override
  public void execute(Boolean shouldHome)
  {
    Words2UXBaseActivity activity = getActivity();

    // With no attached activity there is nothing to show the dialog on, so the call is dropped.
    if (activity == null) return;

    ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
        .setTitle(R.string.solo_series_error_dialog_title)
        .setSubtitle(R.string.solo_series_error_dialog_subtitle)
        .setCallback(data2 -> handleConfirmation(shouldHome, data2))
        .build();

    (new ConfirmationDialogNavigator(activity)).execute(data);
  }

  private void handleConfirmation(Boolean shouldHome, Object result)
  {
    if (shouldHome) {
      Words2UXBaseActivity activity = getActivity();
      // The callback runs later than execute, so the activity is checked again; it is used only as
      // this gate.
      if (activity == null) return;

      Words3Bindings.popGameboard();
      RNNavigationHelper.navigateToGameList();
    }
  }
}
