/*
 * Shared login listener for the button. It turns a successful Facebook login into an attach of
 * that account to the signed-in app user. It turns a failed login into either a quiet cancel or an
 * error dialog. Success hands the manager's access token to the user center along with
 * attachCallback. Failure first checks that the host activity is still usable, then branches on
 * network state. The initial-connect and cancel events are passed straight to the owner.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.wwf2.free.R;

import android.app.Dialog;

import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

final class AuthWidgetFacebookAttachButton$18 implements FacebookLoginListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$18(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onSuccess()
  {
    // attachCallback decides what comes next: success reports onFacebookAttached, and errors show
    // one of the attach error dialogs.
    Words2Application.getInstance().getUserCenter().attachFacebookUser(this.button.facebookManager.getAccessToken(), this.button.attachCallback);
  }

  @Override
  public final void onFailure()
  {
    // error attaching, logout
    if (!button.isActivityValid())
    {
      // When the activity is no longer valid, no dialog is shown, the owner is not notified and no
      // Facebook logout runs.
      return;
    }

    // Only with an active network does the failure get the retry path and a Facebook logout. With
    // no network, a connection error with a single OK button is shown instead and no logout runs.
    if (CurrentDevice.hasActiveNetwork(button.getContext()))
    {
      // With autoCancelOnFailure the owner is told to cancel and no dialog appears, but the
      // Facebook logout below still runs.
      if (this.button.autoCancelOnFailure)
      {
        this.button.listener.onFacebookCancel();
      }
      else
      {
        // Dialog confirming attach failed.
        BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(
                button.getContext(),
                button.getContext().getString(R.string.dialog_error), null, 0,
                button.getContext().getString(R.string.auth_error_facebook_attach_failed),
                button.getContext().getString(R.string.auth_retry),
                button.getContext().getString(R.string.dialog_cancel));
        // Retry starts a fresh login that ignores single sign-on and clears the session. Cancel
        // cancels the dialog.
        ConfirmationDialogBuilder.DialogClickListener yesListener = new AuthWidgetFacebookAttachButton$5(this.button);
        ConfirmationDialogBuilder.DialogClickListener noListener = new AuthWidgetFacebookAttachButton$6(this.button);
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(basicData);
        builder.setPositiveListener(yesListener);
        builder.setNegativeListener(noListener);
        Dialog dlg = builder.getResult();
        // Cancelling with back or an outside tap also reaches the owner as onFacebookCancel
        // through the shared cancel listener.
        dlg.setOnCancelListener(this.button.cancelListener);
        dlg.setCancelable(true);
        dlg.show();

        if (this.button.zTrackAuth)
        {
          Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "retry", "e");
        }
        else
        {
          Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "viewed", this.button.zTrackScreen);
        }
      }

      // Runs after either network-present branch. Its callback redraws the button and, on success,
      // reports onFacebookDisconnected.
      Words2Application.getInstance().getUserCenter().logoutFacebookUser(button.logoutCallback);
    }
    else
    {
      String message = button.getContext().getString(R.string.error_message_internet_connection_required_title);
      BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(
              button.getContext(),
              button.getContext().getString(R.string.dialog_error), null,
              0,
              message,
              button.getContext().getString(R.string.common_dialog_ok),
              null);
      // The OK button cancels the dialog, so it too ends in onFacebookCancel.
      ConfirmationDialogBuilder.DialogClickListener yesListener = new AuthWidgetFacebookAttachButton$4(this.button);

      ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
      builder.setBasicData(basicData);
      builder.setPositiveListener(yesListener);
      Dialog dlg = builder.getResult();
      dlg.setOnCancelListener(this.button.cancelListener);
      dlg.setCancelable(true);
      dlg.show();

      if (this.button.zTrackAuth)
      {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "other", "e");
      }
      else
      {
        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "viewed", this.button.zTrackScreen);
      }
    }
  }

  @Override
  public final void onInitialConnect()
  {
    // Called on the first connection, before the attach. The label shows the attaching text until
    // the attach callback redraws the button.
    button.listener.onFacebookInitialConnect();
    button.setText(R.string.auth_attaching);
  }

  @Override
  public final void onCancel()
  {
    button.listener.onFacebookCancel();
  }


}
