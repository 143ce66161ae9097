/*
 * Chooses the button's label and visibility for a valid Facebook session, based on whether the
 * friends permission is held and what the owner offers.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.wwf2.free.R;

final class AuthWidgetFacebookAttachButton$15 implements FacebookPermissionListener
{
  final AuthWidgetFacebookAttachButton button;

  AuthWidgetFacebookAttachButton$15(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }

  @Override
  public final void onPermissionGranted()
  {
    // With the permission already held there is nothing to import, so the button either offers
    // disconnect or is hidden.
    if (this.button.listener.offerFBDisconnect())
    {
      button.setText(R.string.settings_disconnect_facebook);
      button.setVisibility(View.VISIBLE);
    }
    else
    {
      button.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onPermissionRefused()
  {
    // Without the permission, import is preferred over disconnect. The shown event fires only for
    // the import label, and only when a tracking type is set. If the owner offers neither, the
    // button is gone. An error leaves the button as it was.
    if (this.button.listener.offerImportFriends())
    {
      button.setText(R.string.settings_import_friends_facebook);
      button.setVisibility(View.VISIBLE);

      if (this.button.zTrackType != null) {
        Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown(this.button.zTrackType);
      }
    }
    else if (this.button.listener.offerFBDisconnect())
    {
      button.setText(R.string.settings_disconnect_facebook);
      button.setVisibility(View.VISIBLE);
    }
    else
    {
      button.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onError(String text)
  {

  }


}
