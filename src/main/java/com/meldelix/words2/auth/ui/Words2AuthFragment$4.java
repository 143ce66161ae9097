/*
 * Callback for a step that comes before a Facebook login. On success it closes the current auth
 * action and opens a new one that logs the Facebook user in with the fragment's access token. On
 * failure it closes the action and chooses a reaction from the error code.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

final class Words2AuthFragment$4 implements AppModelCallback<User> {
    final Words2AuthFragment fragment;

    Words2AuthFragment$4(Words2AuthFragment words2AuthFragment) {
        this.fragment = words2AuthFragment;
    }

    @Override
    public final void onComplete(User user) {
        Words2AuthFragment.endAuthAction(this.fragment);
        // The login starts only if beginAuthAction returns true; otherwise nothing follows this
        // step.
        if (this.fragment.beginAuthAction()) {
            Words2Application.getInstance().getUserCenter().loginFacebookUser(this.fragment.facebookManager.getAccessToken(), this.fragment.facebookUserCallback);
        }
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        Words2AuthFragment.endAuthAction(this.fragment);
        switch (appModelErrorCode) {
            case NoConnection:
                Words2AuthFragment.showNoConnectionError(this.fragment);
                return;
            case FacebookUserNotFound:
                Words2AuthFragment.onFacebookUserNotFound(this.fragment);
                return;
            // Any other error code logs out of Facebook, and the message string is ignored in
            // every case.
            default:
                this.fragment.logoutFacebook();
                return;
        }
    }
}
