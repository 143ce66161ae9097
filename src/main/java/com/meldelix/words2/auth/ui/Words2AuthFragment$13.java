/*
 * Permission listener for a Facebook friend-import prompt that only reports the user's answer to
 * analytics: "grant" or "deny" under the "permissionprompt" source. It changes no fragment state.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;

// Facebook friend import
final class Words2AuthFragment$13
    implements FacebookPermissionListener
{

    final Words2AuthFragment fragment;

    Words2AuthFragment$13(Words2AuthFragment words2authfragment)
    {
        fragment = words2authfragment;
    }

    /**
     * Errors are ignored: nothing is tracked or shown.
     */
    @Override
    public final void onError(String error)
    {
    }

    @Override
    public final void onPermissionGranted()
    {
        Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "grant");
    }

    @Override
    public final void onPermissionRefused()
    {
        Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "deny");
    }
}
