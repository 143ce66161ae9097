/*
 * Completes a login for a user returned by a remote call. Before the login is finalized, the user
 * is given encoded authentication built from its own email address and the default password looked
 * up for the stored application context. The app-level callback then receives the same user
 * object, and errors pass to the superclass handler unchanged.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class UserCenter$5 extends SimpleRemoteServiceCallback<User, User>
{
    /**
     * Kept apart from the context given to the superclass, and only this one is used to look up
     * the default password.
     */
    final Context appContext;
    final UserCenter userCenter;
    
    UserCenter$5(final UserCenter userCenter, final Context context, final AppModelCallback<User> appModelCallback, final Context appContext) {
        super(context, appModelCallback);
        this.userCenter = userCenter;
        this.appContext = appContext;
    }
    
    @Override
    public void onComplete(final int n, final User user) {
        mAppModelCallback.onComplete(user);
    }
    
    @Override
    public void onError(final int n, final RemoteServiceErrorCode remoteServiceErrorCode, final String s) {
        super.onError(n, remoteServiceErrorCode, s);
    }
    
    @Override
    public void onPostExecute(final int n, final User user) {
        user.setEncodedAuthentication(user.getEmailAddress(), UserCenter.getDefaultUserPassword(appContext));
        userCenter.finalizeLogin(user);
    }
}
