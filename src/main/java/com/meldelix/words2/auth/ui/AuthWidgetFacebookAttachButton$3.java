/*
 * Shared cancel listener for every error dialog of the button. Any cancellation, whether by back,
 * outside tap or a button that calls cancel(), is passed to the owner as onFacebookCancel.
 */
package com.meldelix.words2.auth.ui;

import android.content.DialogInterface;

final class AuthWidgetFacebookAttachButton$3 implements DialogInterface.OnCancelListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$3(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    this.button.listener.onFacebookCancel();
  }


}
