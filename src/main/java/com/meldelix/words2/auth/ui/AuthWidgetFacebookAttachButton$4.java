/*
 * OK button of the no-connection error dialog. It closes the dialog by cancelling it and counts
 * the click under the "other" error kind.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$4 extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$4(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onClick(View v)
  {
    // cancel() runs the dialog's cancel listener, so the owner hears onFacebookCancel before the
    // tracking below is recorded.
    this.getDialog().cancel();
    if (this.button.zTrackAuth)
    {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "other");
    }
    else
    {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "cancel", this.button.zTrackScreen);
    }
  }
}
