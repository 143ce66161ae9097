package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;

// FacebookLoginListener implementation
final class Words2AuthFragment$11
    implements FacebookLoginListener
{

    final Words2AuthFragment fragment;

    Words2AuthFragment$11(Words2AuthFragment words2authfragment)
    {
        fragment = words2authfragment;
    }

    @Override
    public final void onCancel()
    {
        fragment.flowOptions(true);
    }

    @Override
    public final void onFailure()
    {
        // Options are re-enabled on every failure before deciding what else to do.
        fragment.flowOptions(true);
        // Facebook logout runs only while a network is active; offline failures take the other
        // branch instead.
        if(CurrentDevice.hasActiveNetwork(Words2Application.getInstance().getApplicationContext()))
        {
            fragment.logoutFacebook();
        } else
        {
            fragment.showConnectionError();
            return;
        }
    }

    @Override
    public final void onInitialConnect()
    {
        fragment.loadCurrentFacebookUser();
    }

    @Override
    public final void onSuccess()
    {
        // The attached flag is set before the two follow-up calls run.
        fragment.facebookManager.setFacebookAttached(true);
        fragment.showLoading();
        fragment.loginWithFacebookSession();
    }
}
