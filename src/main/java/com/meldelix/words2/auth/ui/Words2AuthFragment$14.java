package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

/**
 * Handles the Facebook connect result. Every failure is counted, and only NoConnection gets its
 * own handling.
 */
final class Words2AuthFragment$14
    implements AppModelCallback<User>
{

    final Words2AuthFragment fragment;

    Words2AuthFragment$14(Words2AuthFragment words2authfragment)
    {
        fragment = words2authfragment;
    }

    @Override
    public final void onComplete(User user)
    {
        fragment.endAuthAction();
        // user must be non-null here, because getUserId is called without a check.
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "success", null, "Fs", "22", String.valueOf(user.getUserId()));
        fragment.installTracker.trackCreateAccountFacebook();
        fragment.finishAuth(null);
    }

    @Override
    public final void onError(AppModelErrorCode appmodelerrorcode, String s)
    {
        fragment.endAuthAction();
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "failed", null, "Ff");
        switch(appmodelerrorcode)
        {
        case NoConnection:
            fragment.showConnectionError();
            return;
        default:
            // Every other code shows the Facebook login failed message.
            fragment.showErrorMessageRes(R.string.auth_error_gwf_fb_login_failed);
            return;
        }
    }
}
