/*
 * Receives the app's user records for the Facebook app friend ids. Whatever the list holds, it
 * goes on to fetch the inviteable friends, and success there updates the button and notifies the
 * owner. On error the chain stops and the owner is not told.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

import java.util.List;

final class AuthWidgetFacebookAttachButton$12$1 implements AppModelCallback<List<User>>
{
  final AuthWidgetFacebookAttachButton$12 parent;

  AuthWidgetFacebookAttachButton$12$1(AuthWidgetFacebookAttachButton$12 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onComplete(List<User> user)
  {
    this.parent.button.facebookManager.getInviteableFriends(new AuthWidgetFacebookAttachButton$14(this.parent.button));
  }

  @Override
  public final void onError(AppModelErrorCode errorStatus, String displayString)
  {
  }
}
