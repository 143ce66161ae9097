/*
 * Callback that receives a cached Facebook token for the given user. When a token comes back, it
 * logs in through the fragment's Facebook manager with that user's Facebook id. An empty result or
 * an error both count a failed "gwf_cached_fb_token_not_found" completion and call access$12800 on
 * the fragment.
 */
package com.meldelix.words2.auth.ui;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

final class Words2AuthFragment$2
    implements AppModelCallback<String>
{

    final Words2AuthFragment fragment;
    final User user;

    @Override
    public final void onComplete(String s)
    {
        // Ends the auth action before either branch, so it is closed whether or not the Facebook
        // login follows.
        fragment.endAuthAction();
        // TextUtils.isEmpty treats null and "" alike, so both take the fallback branch.
        if(!TextUtils.isEmpty(s))
        {
            fragment.facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), user.getFacebookId(), s, fragment.facebookLoginListener);
            return;
        } else
        {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, fragment.screenId, "gwf_cached_fb_token_not_found", null);
            Words2AuthFragment.access$12800(fragment);
            return;
        }
    }

    @Override
    public final void onError(AppModelErrorCode appmodelerrorcode, String s)
    {
        fragment.endAuthAction();
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, fragment.screenId, "gwf_cached_fb_token_not_found", null);
        Words2AuthFragment.access$12800(fragment);
    }

    Words2AuthFragment$2(Words2AuthFragment words2authfragment, User user1)
    {
        fragment = words2authfragment;
        user = user1;
    }
}
