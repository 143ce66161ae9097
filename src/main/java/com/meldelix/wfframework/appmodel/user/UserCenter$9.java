/*
 * Handles the result of a remote login and checks that the account matches the signed-in Facebook
 * user. The check applies when the remote service has Facebook attached and the returned user has
 * a nonzero Facebook id that differs from the signed-in Facebook user's id. In that case the login
 * is not finalized and a flag is set; otherwise the user center finalizes the login. On completion
 * the flag turns the result into a FacebookMismatch error instead of a success. Five server error
 * codes get login-specific messages, and the rest go to the superclass.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class UserCenter$9 extends SimpleRemoteServiceCallback<User, User>
{
    final UserCenter userCenter;
    // Set when the returned user's Facebook id differs from the signed-in Facebook user.
    private boolean mFailLogin;
    
    UserCenter$9(final UserCenter userCenter, final Context context, final AppModelCallback<User> appModelCallback) {
        super(context, appModelCallback);
        this.userCenter = userCenter;
        mFailLogin = false;
    }
    
    @Override
    public void onComplete(final int n, final User user) {
        // The flag is set only in onPostExecute, so a mismatch is reported here only if that hook
        // ran for this result. When it is reported, the user object is not passed on.
        if (mFailLogin) {
            mAppModelCallback.onError(AppModelErrorCode.FacebookMismatch, mApplicationContext.getString(R.string.error_message_facebook_attach_failed_mismatch));
            return;
        }
        mAppModelCallback.onComplete(user);
    }
    
    @Override
    public void onError(final int n, final RemoteServiceErrorCode remoteServiceErrorCode, final String s) {
        switch (remoteServiceErrorCode) {
            default: {
                super.onError(n, remoteServiceErrorCode, s);
                break;
            }
            case UsernameAlreadyExists: {
                this.notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_login_username_taken);
                break;
            }
            // A missing user is reported with the email-not-found login message.
            case UserNotFound: {
                this.notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
                break;
            }
            case IncorrectPassword: {
                this.notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_login_password_incorrect);
                break;
            }
            case UnactivatedAccount: {
                this.notifyCallbackOnError(AppModelErrorCode.UnactivatedAccount, R.string.error_message_user_login_account_not_activated);
                break;
            }
            case PasswordNotSet: {
                this.notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                break;
            }
        }
    }
    
    @Override
    public void onPostExecute(final int n, final User user) {
        if (WFApplication.getInstance().getRemoteService().isFacebookAttached()) {
            final FacebookUser currentFacebookUser = Toybox.getFacebookManager().getCurrentFacebookUser();
            // A user with Facebook id zero passes, and so does a login with no signed-in Facebook
            // user. For example, ids 42 and 42 pass, while 42 against 7 fails.
            if (currentFacebookUser != null && user.getFacebookId() != 0L && user.getFacebookId() != currentFacebookUser.getId()) {
                mFailLogin = true;
                return;
            }
        }
        userCenter.finalizeLogin(user, null);
    }
}
