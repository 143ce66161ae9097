/*
 * Callback for attaching the logged-in Facebook account to the signed-in app user. On success it
 * links the user for analytics, redraws the button and reports onFacebookAttached to the owner. On
 * error it shows a dialog chosen by the error code, then redraws the button; both outcomes stop
 * early when the activity is no longer valid. Every dialog shares the button's cancel listener.
 * Each dialog view and button click is counted in one of two analytics flows chosen by zTrackAuth,
 * with zTrackScreen naming the screen in the other flow.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.user.data.UserNotFoundException;

import android.app.Dialog;

final class AuthWidgetFacebookAttachButton$2 implements AppModelCallback<User>
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$2(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onError(AppModelErrorCode errorStatus, String displayString)
  {
    // Once the activity is no longer valid, no dialog is shown, the button is not redrawn and the
    // owner gets no callback.
    if (!button.isActivityValid())
    {
      return;
    }

    BasicConfirmationDialogData basicData;
    ConfirmationDialogBuilder.DialogClickListener yesListener;
    ConfirmationDialogBuilder.DialogClickListener noListener;
    ConfirmationDialogBuilder builder;
    Dialog dlg;
    String message;
    // Already attached offers logout, no connection offers OK only, and a mismatch names the other
    // Facebook account. Every other code offers retry.
    switch (errorStatus)
    {
      case FacebookAlreadyAttached:
      {
        // show fb already attached error
        basicData = new BasicConfirmationDialogData(
                button.getContext(),
                button.getContext().getString(R.string.auth_error_facebook_already_attached_title), null,
                0,
                button.getContext().getString(R.string.auth_error_facebook_already_attached),
                button.getContext().getString(R.string.auth_logout),
                button.getContext().getString(R.string.dialog_no_thanks));
        // Logout signs the whole app user out. No thanks only closes the dialog, so the app user
        // stays signed in without Facebook.
        yesListener = new AuthWidgetFacebookAttachButton$10(this.button);
        noListener = new AuthWidgetFacebookAttachButton$11(this.button);
        builder = new ConfirmationDialogBuilder();
        builder.setBasicData(basicData);
        builder.setPositiveListener(yesListener);
        builder.setNegativeListener(noListener);
        dlg = builder.getResult();
        // Cancelling with back or an outside tap reports onFacebookCancel to the owner, the same
        // as the cancel buttons do.
        dlg.setOnCancelListener(this.button.cancelListener);
        dlg.setCancelable(true);
        dlg.show();

        if (this.button.zTrackAuth)
        {
          Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "already_attached", "e");
        }
        else
        {
          Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "viewed", this.button.zTrackScreen);
        }

        break;
      }
      case NoConnection:
      {
        message = button.getContext().getString(R.string.error_message_internet_connection_required_title);
        basicData = new BasicConfirmationDialogData(
                button.getContext(),
                button.getContext().getString(R.string.dialog_error), null,
                0,
                message,
                button.getContext().getString(R.string.common_dialog_ok),
                null);
        // Only a positive listener is set, matching the null negative label. OK cancels the dialog
        // and so also reaches onFacebookCancel.
        yesListener = new AuthWidgetFacebookAttachButton$4(this.button);
        builder = new ConfirmationDialogBuilder();
        builder.setBasicData(basicData);
        builder.setPositiveListener(yesListener);
        dlg = builder.getResult();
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

        break;
      }
      case FacebookMismatch:
      {
        // fb account mismatch...
        if (!button.isActivityValid())
        {
          break;
        }

        // If the user cannot be loaded, the catch below still shows the mismatch dialog, with the
        // no-name message.
        try
        {
          User u = Words2Application.getInstance().getUserCenter().getUser();
          String displayName = u.getFacebookName();
          // A name saved on the user is used at once. A lookup by Facebook id is needed only when
          // that name is null or empty.
          if (displayName != null && displayName.length() > 0)
          {
            // display now
            this.button.showMismatchDialog(displayName);
          }
          else
          {
            long fbid = u.getFacebookId();
            // A positive id is looked up asynchronously, and AuthWidgetFacebookAttachButton$7
            // shows the dialog when the lookup ends, so the dialog can appear after the redraw
            // below. An id of zero or less shows the no-name message.
            if (fbid > 0)
            {
              this.button.facebookManager.getPublicFacebookUser(fbid, new AuthWidgetFacebookAttachButton$7(this.button));
            }
            else
            {
              this.button.showMismatchDialog("");
            }
          }
        }
        catch (UserNotFoundException ex)
        {
          this.button.showMismatchDialog("");
        }

        break;
      }
      // Every other error code gets the generic attach-failed dialog with Retry and Cancel.
      default:
      {
        basicData = new BasicConfirmationDialogData(
                button.getContext(),
                button.getContext().getString(R.string.dialog_error), null,
                0,
                button.getContext().getString(R.string.auth_error_facebook_attach_failed),
                button.getContext().getString(R.string.auth_retry),
                button.getContext().getString(R.string.dialog_cancel));
        // Retry logs in again with single sign-on ignored and the session cleared.
        yesListener = new AuthWidgetFacebookAttachButton$5(this.button);
        noListener = new AuthWidgetFacebookAttachButton$6(this.button);
        builder = new ConfirmationDialogBuilder();
        builder.setBasicData(basicData);
        builder.setPositiveListener(yesListener);
        builder.setNegativeListener(noListener);
        dlg = builder.getResult();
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

        break;
      }
    }

    // Runs after every branch, including a mismatch whose name lookup is still pending, so the
    // label follows the session state.
    this.button.updateFacebookConnectButton();
  }

  @Override
  public final void onComplete(User user)
  {
    // The analytics mapping runs before the activity check, so it happens even when the screen is
    // gone.
    Words2ZTrackHelper.getInstance().ztAssociateMapping(user);

    if (!button.isActivityValid())
    {
      return;
    }
    this.button.updateFacebookConnectButton();

    // The redraw comes before the owner callback, so the owner sees the button already updated.
    this.button.listener.onFacebookAttached();
  }


}
