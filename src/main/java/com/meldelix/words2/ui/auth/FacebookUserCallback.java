/*
 * Result of checking for an existing Facebook user. When the check completes, loading is hidden;
 * if the fragment allows a new auth request, a Facebook login is then sent with the current access
 * token and the fragment's facebookLoginCallback. On error, loading is hidden and the error code
 * picks a no-connection message, a user-not-found screen, or a Facebook logout.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.Words2Application;

/**
 * Callback used while checking if a facebook user already exists
 */
class FacebookUserCallback implements AppModelCallback<User>
{
    private final Words2AuthFragment mFragment;

    FacebookUserCallback(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public void onComplete(User currentUser)
    {
        // The returned user is not read; completion alone starts the login step.
        Words2AuthFragment.hideLoading(mFragment);

        if(mFragment.beginAuthRequest())
        {
            // The access token is fetched at this moment from the Facebook manager.
            Words2Application.getInstance().getUserCenter().loginFacebookUser(Toybox.getFacebookManager().getAccessToken(), mFragment.facebookLoginCallback);
        }
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorDate)
    {
        Words2AuthFragment.hideLoading(mFragment);

        switch (errorCode)
        {
            case NoConnection:
                Words2AuthFragment.showNoConnectionError(mFragment);
                break;
            case FacebookUserNotFound:
                Words2AuthFragment.showFacebookUserNotFound(mFragment);
                break;
            default:
                // Any error other than NoConnection and FacebookUserNotFound calls logoutFacebook
                // instead of showing a message.
                mFragment.logoutFacebook();
                break;
        }
    }
}
