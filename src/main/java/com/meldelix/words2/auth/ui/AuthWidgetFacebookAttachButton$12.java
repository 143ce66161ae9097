/*
 * Runs after the current user's Facebook info has been refreshed, and starts loading friends.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.facebook.domain.FacebookListener;

import java.util.List;

final class AuthWidgetFacebookAttachButton$12 implements FacebookListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$12(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onSuccess()
  {
    List<Long> facebookIds = Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds();
    // With no known app friend ids, the user lookup is skipped and the inviteable friends are
    // fetched at once. Otherwise the app users for those ids are loaded first, and that callback
    // fetches the inviteable friends afterwards. A failed refresh ends the chain with no update.
    if (ListUtils.isEmpty(facebookIds))
    {
      this.button.facebookManager.getInviteableFriends(new AuthWidgetFacebookAttachButton$14(this.button));
    }
    else
    {
      Words2Application.getInstance().getUserCenter().getFacebookUsers(facebookIds, new AuthWidgetFacebookAttachButton$12$1(this), false);
    }
  }

  @Override
  public final void onFailure()
  {
  }
}
