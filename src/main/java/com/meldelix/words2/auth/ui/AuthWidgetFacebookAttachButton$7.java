/*
 * Receives the public Facebook profile looked up for the mismatch dialog when the user record had
 * no saved name. Success shows the dialog with the profile's display name. Failure shows it with
 * an empty name, which selects the no-user message. Both stop if the activity is no longer valid.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.facebook.domain.FacebookUserListener;

final class AuthWidgetFacebookAttachButton$7 implements FacebookUserListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$7(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onSuccess(FacebookUser user)
  {
    if (!button.isActivityValid())
    {
      return;
    }

    String displayName = user.getDisplayName();
    this.button.showMismatchDialog(displayName);
  }

  @Override
  public final void onFailure(long userId)
  {
    if (!button.isActivityValid())
    {
      return;
    }

    this.button.showMismatchDialog("");
  }


}
