/*
 * Retry button of the generic attach-failed dialog. It records a retry click in the flow chosen by
 * zTrackAuth.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$5 extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$5(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onClick(View v)
  {
    // Starts a new login, with single sign-on ignored and the session cleared, before the dialog
    // closes. dismiss(), unlike cancel(), does not run the cancel listener, so a retry does not
    // report onFacebookCancel.
    button.loginToFacebook(true, true);
    getDialog().dismiss();

    if (this.button.zTrackAuth)
    {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_retry", "retry");
    }
    else
    {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "click_yes", this.button.zTrackScreen);
    }

  }
}
