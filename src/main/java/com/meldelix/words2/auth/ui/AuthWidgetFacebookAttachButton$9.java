/*
 * Cancel button of the account mismatch dialog. It cancels the dialog, which also triggers the
 * shared cancel listener and onFacebookCancel. It then counts the cancel click under the mismatch
 * kind in the flow chosen by zTrackAuth.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$9 extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$9(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onClick(View v)
  {
    getDialog().cancel();
    if (this.button.zTrackAuth)
    {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "mismatch");
    }
    else
    {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "cancel", this.button.zTrackScreen);
    }

  }
}
