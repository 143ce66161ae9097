/*
 * Facebook login listener used to attach Facebook to an account. Success marks the remote service
 * as Facebook-attached, then runs the fragment's login-success step and its post-Facebook step in
 * that order. Failure, first connect and cancel are forwarded unchanged to the fragment's own
 * facebookLoginListener.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.words2.Words2Application;

class FacebookAttachListener implements FacebookLoginListener
{
    private final Words2AuthFragment mFragment;

    FacebookAttachListener(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public void onSuccess()
    {
        Words2Application.getInstance().getRemoteService().setFacebookAttached(true);
        Words2AuthFragment.onFacebookLoginSuccess(mFragment);
        Words2AuthFragment.proceedAfterFacebook(mFragment);
    }

    @Override
    public void onFailure()
    {
        // These three events behave exactly as the fragment's main listener defines them.
        mFragment.facebookLoginListener.onFailure();
    }

    @Override
    public void onInitialConnect()
    {
        mFragment.facebookLoginListener.onInitialConnect();
    }

    @Override
    public void onCancel()
    {
        mFragment.facebookLoginListener.onCancel();
    }
}
