/*
 * Handles the result of a remote user creation. On success it saves the user locally, stores its
 * server properties, sets the EULA-signed date to the current time and marks the user as
 * authenticated in the cookie jar, and the app-level callback then receives the user. Four server
 * error codes are mapped to matching app error codes with messages specific to account creation,
 * and any other code goes to the superclass.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Date;

class UserCenter$7 extends SimpleRemoteServiceCallback<User, User>
{
    final UserCenter userCenter;
    
    UserCenter$7(final UserCenter userCenter, final Context context, final AppModelCallback<User> appModelCallback) {
        super(context, appModelCallback);
        this.userCenter = userCenter;
    }
    
    @Override
    public void onComplete(final int n, final User user) {
        mAppModelCallback.onComplete(user);
    }
    
    @Override
    public void onError(final int n, final RemoteServiceErrorCode remoteServiceErrorCode, final String s) {
        // The default branch is listed first but only catches codes that have no case of their
        // own. For example, IncorrectPassword becomes AppModelErrorCode.IncorrectPassword with the
        // create-specific password message, while an unlisted code goes to super.
        switch (remoteServiceErrorCode) {
            default: {
                super.onError(n, remoteServiceErrorCode, s);
                break;
            }
            case UsernameAlreadyExists: {
                this.notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_create_username_taken);
                break;
            }
            case UsernameTooLong: {
                this.notifyCallbackOnError(AppModelErrorCode.UsernameTooLong, R.string.error_message_user_create_username_too_long);
                break;
            }
            // The server's EmailAlreadyExists code maps to the differently named
            // UserEmailAlreadyExists app code.
            case EmailAlreadyExists: {
                this.notifyCallbackOnError(AppModelErrorCode.UserEmailAlreadyExists, R.string.error_message_user_create_email_taken);
                break;
            }
            case IncorrectPassword: {
                this.notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_create_password_incorrect);
                break;
            }
        }
    }
    
    @Override
    public void onPostExecute(final int n, final User user) {
        // The user is saved locally before the EULA date update below, which works on the current
        // local user and can throw UserNotFoundException.
        WFApplication.getInstance().getLocalStorage().createUser(user, true);
        UserCenter.storeServerProperties(user);
        try {
            WFApplication.getInstance().getLocalStorage().updateCurrentUserLastSignedEulaDate(new Date());
        }
        catch (UserNotFoundException ex) {}
        WFCookieJar.setAuthenticatedUser(user);
    }
}
