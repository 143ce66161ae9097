/*
 * Positive button of the already-attached error dialog. It logs the whole app user out, closes the
 * dialog, and records the click in one of two analytics flows chosen by the button's zTrackAuth
 * flag.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$10 extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$10(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onClick(View v)
  {
    Words2Application.getInstance().logout();
    // cancel() is used rather than dismiss(), so the dialog's cancel listener also runs and the
    // owner hears onFacebookCancel after the logout call.
    this.getDialog().cancel();

    if (this.button.zTrackAuth)
    {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_logout", "already_attached");
    }
    else
    {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "click_yes", this.button.zTrackScreen);
    }

  }
}
