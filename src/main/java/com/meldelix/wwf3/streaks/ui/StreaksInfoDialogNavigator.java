/*
 * Navigator that opens the streaks info dialog over the activity it was built with, passing the
 * dialog host through to the view.
 */
package com.meldelix.wwf3.streaks.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.DialogHost;

import javax.inject.Inject;

@AutoFactory
public class StreaksInfoDialogNavigator extends BaseNavigator<DialogHost> {

  @Inject
  public StreaksInfoDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(DialogHost host) {
    Words2UXBaseActivity activity = getActivity();

    // If getActivity returns null, nothing is shown and execute simply returns.
    if (activity == null) {
      return;
    }

    StreaksInfoDialogView.create(activity, host).show();
  }

}
