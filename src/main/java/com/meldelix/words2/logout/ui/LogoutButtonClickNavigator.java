/*
 * Shows the logout confirmation dialog, built from LogoutConfirmationDialogData, and reports each
 * step to the settings taxonomy helper. It sends logoutButtonViewed just before showing,
 * logoutConfirmDenied on No and logoutConfirmed on Yes. Only the Yes path calls the application's
 * logout, then dismisses the dialog; No cancels it instead. Nothing happens when the base
 * navigator has no activity.
 */
package com.meldelix.words2.logout.ui;

import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import javax.inject.Inject;

public class LogoutButtonClickNavigator extends BaseNavigator<Void>
{
  private SettingsTaxonomyHelper settingsTaxonomyHelper;

  @Inject
  public LogoutButtonClickNavigator(Words2UXBaseActivity activity, SettingsTaxonomyHelper settingsTaxonomyHelper)
  {
    super(activity);
    this.settingsTaxonomyHelper = settingsTaxonomyHelper;
  }

  @Override
  public void execute(Void v)
  {
    Words2UXBaseActivity activity = getActivity();

    if (activity != null) {

      LogoutConfirmationDialogData data = new LogoutConfirmationDialogData(activity);

      ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

      ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener()
      {
        @Override
        public void onClick(View v)
        {
          LogoutButtonClickNavigator.this.settingsTaxonomyHelper.logoutConfirmDenied();
          getDialog().cancel();
        }
      };

      ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener()
      {
        @Override
        public void onClick(View v)
        {
          LogoutButtonClickNavigator.this.settingsTaxonomyHelper.logoutConfirmed();
          // Reported before logout runs, so the confirmation is recorded even if logout changes
          // the app state. The dialog is dismissed last.
          Words2Application.getInstance().logout();
          getDialog().dismiss();
        }
      };

      builder.setBasicData(data);
      builder.setNegativeListener(negativeListener);
      builder.setPositiveListener(positiveListener);

      Dialog dialog = builder.getResult();

      // Back press or an outside touch closes the dialog without either listener, so neither
      // denied nor confirmed is reported, only viewed.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      this.settingsTaxonomyHelper.logoutButtonViewed();
      dialog.show();
    }
  }
}
