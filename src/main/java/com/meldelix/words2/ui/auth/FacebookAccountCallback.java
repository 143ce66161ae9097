/*
 * Handles the result of a Facebook account login. On success it hides loading, logs a completed fb
 * connect with the user's id, and lets the fragment proceed. On error it hides loading, logs a
 * failed fb connect, and then shows either the no-connection error or a Facebook login failure
 * message.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

class FacebookAccountCallback implements AppModelCallback<User>
{
    private final Words2AuthFragment mFragment;

    FacebookAccountCallback(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public final void onComplete(User currentUser)
    {
        Words2AuthFragment.hideLoading(mFragment);
        // Precondition: currentUser must be non-null, because its id is read here.
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "success", null, "Fs", "22", String.valueOf(currentUser.getUserId()));

        mFragment.proceedAfterAuth();
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String message)
    {
        Words2AuthFragment.hideLoading(mFragment);
        // The failure is logged for every error code before the switch picks which message to
        // show.
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "failed", null, "Ff");
        switch(appModelErrorCode)
        {
            case NoConnection:
                Words2AuthFragment.showNoConnectionError(mFragment);
                break;
            default:
                // Every code other than NoConnection gets the same Facebook login failure text.
                Words2AuthFragment.showErrorMessage(mFragment, R.string.auth_error_gwf_fb_login_failed);
                break;
        }
    }
}
