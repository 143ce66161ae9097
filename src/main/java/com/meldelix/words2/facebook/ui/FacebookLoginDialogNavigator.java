/*
 * Starts the Facebook login from a settings cell and, once the session is open, attaches the
 * access token to the game account through the user center. Every ending (login failure, cancel,
 * attach success or attach error) runs the same two steps: the listener redraws its cell, then the
 * navigation is reported complete. Without an activity nothing runs at all.
 */
package com.meldelix.words2.facebook.ui;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;

/**
 * Opens the Facebook login from a settings cell. Once the session is open it is attached to the
 * game account; the cell is redrawn when the flow ends, whatever its outcome.
 */
public class FacebookLoginDialogNavigator extends BaseNavigator<FacebookAuthListener> {

    private final FacebookManager facebookManager;

    @Inject
    public FacebookLoginDialogNavigator(Words2UXBaseActivity activity, FacebookManager facebookManager) {
        super(activity);
        this.facebookManager = facebookManager;
    }

    @Override
    public void execute(final FacebookAuthListener listener) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Clears the ignore-SSO flag before logging in, so this flow does not inherit a value set
        // earlier on the manager.
        facebookManager.setIgnoreSSO(false);
        facebookManager.login(activity, new FacebookLoginListener() {
            // Only the opening of the session is reported here; nothing happens until the profile
            // outcome arrives.
            @Override
            public void onInitialConnect() {
            }

            @Override
            public void onSuccess() {
                // The token is read only once onSuccess fires. Both attach outcomes end the flow
                // the same way, so the cell cannot tell an attach error from success.
                Words2Application.getInstance().getUserCenter().attachFacebookUser(facebookManager.getAccessToken(), new AppModelCallback<User>() {
                    @Override
                    public void onComplete(User user) {
                        listener.updatecellSafePresenter();
                        notifyNavigationComplete();
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        listener.updatecellSafePresenter();
                        notifyNavigationComplete();
                    }
                });
            }

            @Override
            public void onFailure() {
                listener.updatecellSafePresenter();
                notifyNavigationComplete();
            }

            @Override
            public void onCancel() {
                listener.updatecellSafePresenter();
                notifyNavigationComplete();
            }
        }, "fb_connect");
    }
}
