/*
 * Retry button of the account mismatch dialog. It clears the Facebook session, starts a login that
 * ignores single sign-on, and dismisses the dialog. The click is counted as a switch in the auth
 * flow, or as a yes in the connect flow.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$8 extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$8(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onClick(View v)
  {
    // retry
    button.loginToFacebook(true, true);
    // dismiss() skips the cancel listener, so retrying does not report onFacebookCancel to the
    // owner.
    getDialog().dismiss();

    if (this.button.zTrackAuth)
    {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_switch", "mismatch");
    }
    else
    {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "click_yes", this.button.zTrackScreen);
    }

  }
}
