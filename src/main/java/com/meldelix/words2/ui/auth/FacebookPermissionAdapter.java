/*
 * Logs the outcome of the Facebook permission prompt as a friend-import click with the source
 * "permissionprompt", sending "grant" or "deny". The onError method logs nothing, so a prompt that
 * fails adds no event.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

/**
 * Tracks the user's answer to the Facebook permission prompt.
 */
class FacebookPermissionAdapter implements FacebookPermissionListener
{
    private final Words2AuthFragment mFragment;

    FacebookPermissionAdapter(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public void onPermissionGranted()
    {
        // Grant and refusal share one source label and differ only in the second value.
        Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "grant");
    }

    @Override
    public void onPermissionRefused()
    {
        Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "deny");
    }

    @Override
    public void onError(String error)
    {
        // Errors are not tracked.
    }
}
