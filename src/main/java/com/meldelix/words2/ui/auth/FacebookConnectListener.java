/*
 * Facebook login listener for connecting. On success it marks Facebook attached and runs the
 * fragment's connect-success step and then its post-Facebook step. On first connect it shows
 * loading. On cancel or failure it returns to the splash screen.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.Words2Application;

class FacebookConnectListener implements FacebookLoginListener
{
    private final Words2AuthFragment mFragment;

    FacebookConnectListener(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public void onSuccess()
    {
        Words2Application.getInstance().getRemoteService().setFacebookAttached(true);
        // The connect-success step differs from FacebookAttachListener, which calls
        // onFacebookLoginSuccess instead.
        Words2AuthFragment.onFacebookConnectSuccess(mFragment);
        Words2AuthFragment.proceedAfterFacebook(mFragment);
    }

    @Override
    public void onFailure()
    {
        mFragment.showSplash();

        // After a failure, a device with an active network logs out of Facebook. An offline device
        // is not logged out and sees the no-connection error instead.
        if(CurrentDevice.hasActiveNetwork(Words2Application.getInstance().getApplicationContext()))
        {
            mFragment.logoutFacebook();
        }
        else
        {
            Words2AuthFragment.showNoConnectionError(mFragment);
        }
    }

    @Override
    public final void onInitialConnect()
    {
        mFragment.showLoading();
    }

    @Override
    public final void onCancel()
    {
        mFragment.showSplash();
    }
}
