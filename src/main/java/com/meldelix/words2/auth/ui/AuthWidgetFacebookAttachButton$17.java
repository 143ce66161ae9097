/*
 * Handles the server's answer when the button asks for a stored Facebook token for a user who
 * already has a Facebook id.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

final class AuthWidgetFacebookAttachButton$17 implements AppModelCallback<String>
{
  final AuthWidgetFacebookAttachButton button;
  final User user;

  AuthWidgetFacebookAttachButton$17(AuthWidgetFacebookAttachButton button, User user)
  {
    this.button = button;
    this.user = user;
  }

  @Override
  public final void onError(AppModelErrorCode errorStatus, String message)
  {
    button.loginToFacebook(false, false);
  }

  @Override
  public final void onComplete(String accessToken)
  {
    // A non-empty token logs in with the saved user's Facebook id and that token, through the
    // shared login listener, so the attach follows as with a normal login. A null or empty token,
    // or any error, falls back to a normal login with single sign-on allowed.
    if (accessToken != null && accessToken.length() > 0)
    {
      this.button.facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), user.getFacebookId(), accessToken, button.loginListener);
    }
    else
    {
      this.button.loginToFacebook(false, false);
    }
  }


}
