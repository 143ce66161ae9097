/*
 * Callback for logging out the Facebook user. Both outcomes redraw the button from the current
 * session state. Only success reports onFacebookDisconnected, so on error the owner hears nothing
 * from this callback.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;

final class AuthWidgetFacebookAttachButton$16 implements AppModelCallback<Void>
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$16(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onError(AppModelErrorCode errorStatus, String message)
  {
    this.button.updateFacebookConnectButton();
  }

  @Override
  public final void onComplete(Void user)
  {
    this.button.updateFacebookConnectButton();
    this.button.listener.onFacebookDisconnected();
  }


}
