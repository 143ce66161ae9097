/*
 * Handles the user's second answer to the friends permission request, which is asked after a first
 * refusal. A grant is counted as "grant" when a tracking type is set, then the current user's
 * Facebook info is refreshed. A refusal is only counted as "deny", and errors are ignored.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;

final class AuthWidgetFacebookAttachButton$1$1 implements FacebookPermissionListener
{
  final AuthWidgetFacebookAttachButton$1 parent;

  AuthWidgetFacebookAttachButton$1$1(AuthWidgetFacebookAttachButton$1 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onPermissionGranted()
  {
    if (this.parent.button.zTrackType != null) {
      Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(this.parent.button.zTrackType, "grant");
    }
    // This is the same refresh-then-load-friends chain as the first grant path, so both routes end
    // in the button redraw and onFacebookFriendsUpdated.
    this.parent.button.facebookManager.refreshCurrentUserInfo(parent.button.listener.getActivity(), new AuthWidgetFacebookAttachButton$12(this.parent.button));
  }

  @Override
  public final void onPermissionRefused()
  {
    if (this.parent.button.zTrackType != null) {
      Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(this.parent.button.zTrackType, "deny");
    }
  }

  @Override
  public final void onError(String text)
  {
  }
}
