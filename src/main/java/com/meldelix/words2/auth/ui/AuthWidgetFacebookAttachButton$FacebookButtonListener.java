package com.meldelix.words2.auth.ui;

import android.app.Activity;

/**
 * Callbacks to the host. getActivity supplies the activity for login, permission requests and the
 * activity check.
 */
public interface AuthWidgetFacebookAttachButton$FacebookButtonListener
{
  /**
   * loggedIn is true when the session was valid at the click. offeringImport is true only on the
   * import branch.
   */
  void onFacebookClick(boolean loggedIn, boolean offeringImport);

  void onFacebookInitialConnect();

  void onFacebookAttached();

  void onFacebookDisconnected();

  void onFacebookFriendsUpdated();

  void onFacebookCancel();

  Activity getActivity();

  /**
   * Checked only after offerImportFriends, both in onClick and when the label is chosen.
   */
  boolean offerFBDisconnect();

  boolean offerImportFriends();
}
