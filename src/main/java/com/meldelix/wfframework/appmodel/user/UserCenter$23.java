/*
 * Handles a login reply. The returned user goes to finalizeLogin in onPostExecute and then to the
 * app callback in onComplete. A LoginFailed error becomes UnauthorizedAccess with a general
 * failure message, and other errors use the inherited handling.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class UserCenter$23 extends SimpleRemoteServiceCallback<User, User>
{
    final UserCenter userCenter;

    UserCenter$23(UserCenter usercenter, Context context, AppModelCallback callback)
    {
        super(context, callback);
        userCenter = usercenter;
    }

    @Override
    public void onPostExecute(int requestMethod, User result)
    {
        userCenter.finalizeLogin(result);
    }

    @Override
    public void onComplete(int requestMethod, User result)
    {
        // The app callback may be null here, and the completion is then dropped silently.
        if(mAppModelCallback != null)
            mAppModelCallback.onComplete(result);
    }

    @Override
    public void onError(int requestMethod, RemoteServiceErrorCode errorCode, String errorMessage)
    {
        switch(errorCode)
        {
        case LoginFailed:
            // All login failures map to one general message, and the server's errorMessage is
            // ignored.
            notifyCallbackOnError(AppModelErrorCode.UnauthorizedAccess, R.string.error_message_user_login_account_general_failure);
            break;

        default:
            super.onError(requestMethod, errorCode, errorMessage);
            break;
        }
    }
}
