package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Forwards a String reply from a remote request unchanged to pCallback, with no local processing.
 * A UserNotFound error maps to the app's UserNotFound code with a fixed not-found message. Any
 * other error goes to the inherited handling.
 */
class UserCenter$31 extends SimpleRemoteServiceCallback<String, String>
{
    final UserCenter userCenter;
    final com.meldelix.wfframework.appmodel.AppModelCallback pCallback;

    UserCenter$31(UserCenter usercenter, Context context, AppModelCallback callback, AppModelCallback appmodelcallback)
    {
        super(context, callback);
        userCenter = usercenter;
        pCallback = appmodelcallback;
    }

    @Override
    public void onPostExecute(int requestMethod, String result)
    {
    }

    @Override
    public void onComplete(int requestMethod, String result)
    {
        pCallback.onComplete(result);
    }

    @Override
    public void onError(int requestMethod, RemoteServiceErrorCode errorCode, String errorMessage)
    {
        switch(errorCode)
        {
        case UserNotFound:
            // The server's errorMessage is dropped here in favour of the string resource.
            notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
            break;

        default:
            super.onError(requestMethod, errorCode, errorMessage);
            break;
        }
    }
}
