/*
 * Final step of the friend import chain. When the inviteable friends load, it redraws the button
 * for the current permission state and tells the owner the friend list changed. A failure does
 * nothing.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookListener;

final class AuthWidgetFacebookAttachButton$14 implements FacebookListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$14(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onSuccess()
  {
    this.button.updateFacebookConnectButton();
    this.button.listener.onFacebookFriendsUpdated();
  }

  @Override
  public final void onFailure()
  {

  }
}
