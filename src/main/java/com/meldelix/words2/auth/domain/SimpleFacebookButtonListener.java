/*
 * A base implementation of the attach button's FacebookButtonListener. Both offer queries return
 * false and each callback declared here does nothing. A subclass must supply getActivity and
 * overrides only the callbacks it needs.
 */
package com.meldelix.words2.auth.domain;

import android.app.Activity;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;

public abstract class SimpleFacebookButtonListener implements AuthWidgetFacebookAttachButton.FacebookButtonListener
{
    @Override
    public abstract Activity getActivity();

    @Override
    public boolean offerImportFriends()
    {
        return false;
    }

    @Override
    public boolean offerFBDisconnect()
    {
        return false;
    }

    @Override
    public void onFacebookInitialConnect() {}

    @Override
    public void onFacebookDisconnected() {}

    @Override
    public void onFacebookFriendsUpdated() {}

    @Override
    public void onFacebookCancel() {}

    @Override
    public void onFacebookClick(boolean onlyImportFriends, boolean directJson) {}

    @Override
    public void onFacebookAttached() {}
}
