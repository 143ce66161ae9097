/*
 * Opens the streaks FTUE dialog on the activity it was built with, passing the given DialogParams
 * through to the dialog unchanged. StreaksPopupReceiver calls it with null params.
 */
package com.meldelix.wwf3.streaks.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.DialogParams;

import javax.inject.Inject;

/**
 * Shows the streaks FTUE dialog. AutoFactory generates a factory that passes the activity to this
 * constructor.
 */
@AutoFactory
public class StreaksFtueDialogNavigator extends BaseNavigator<DialogParams> {

  @Inject
  public StreaksFtueDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(DialogParams dialogParams) {
    Words2UXBaseActivity activity = getActivity();

    // With no activity, nothing is shown and the call returns quietly.
    if (activity == null) {
      return;
    }

    // The dialog is built and shown at once, and the navigator keeps no reference to it, so it
    // cannot dismiss the dialog later.
    StreaksFtueDialogView.create(activity, dialogParams).show();
  }
}
