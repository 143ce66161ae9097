/*
 * Negative button of the already-attached error dialog. It leaves the app user signed in, cancels
 * the dialog, and records a cancel click in the analytics flow picked by zTrackAuth.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$11 extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$11(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onClick(View v)
  {
    // just cancel the dialog
    this.getDialog().cancel();
    // Cancelling rather than dismissing also fires the cancel listener set on this dialog, which
    // reports onFacebookCancel to the owner.
    if (this.button.zTrackAuth)
    {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "already_attached");
    }
    else
    {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "cancel", this.button.zTrackScreen);
    }

  }
}
