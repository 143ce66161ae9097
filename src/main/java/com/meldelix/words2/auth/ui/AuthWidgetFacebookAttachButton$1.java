/*
 * Answers the friends permission check made when a user with a valid session taps the button to
 * import friends. A grant refreshes the current user's info and continues the friend import. A
 * refusal asks for the permission once more, with a listener that tracks the second answer. Errors
 * are dropped.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookPermissionListener;

final class AuthWidgetFacebookAttachButton$1 implements FacebookPermissionListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$1(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onPermissionGranted()
  {
    this.button.facebookManager.refreshCurrentUserInfo(button.listener.getActivity(), new AuthWidgetFacebookAttachButton$12(this.button));
  }

  @Override
  public final void onPermissionRefused()
  {
    // re-request permission
    this.button.facebookManager.requestPermission(button.listener.getActivity(), "user_friends", new AuthWidgetFacebookAttachButton$1$1(this));
  }

  @Override
  public final void onError(String text)
  {

  }


}
