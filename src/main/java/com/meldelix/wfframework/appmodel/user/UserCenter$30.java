package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Handles a request with no result. onPostExecute does nothing, and onComplete reports null to
 * pCallback. A UserNotFound error gets a dedicated message, and every other error uses the
 * inherited handling.
 */
class UserCenter$30 extends SimpleRemoteServiceCallback<Void, Void>
{
    final UserCenter userCenter;
    final com.meldelix.wfframework.appmodel.AppModelCallback pCallback;

    UserCenter$30(UserCenter usercenter, Context context, AppModelCallback callback, AppModelCallback appmodelcallback)
    {
        super(context, callback);
        userCenter = usercenter;
        pCallback = appmodelcallback;
    }

    @Override
    public void onPostExecute(int requestMethod, Void result)
    {
    }

    @Override
    public void onComplete(int requestMethod, Void result)
    {
        // null is passed because the reply type is Void.
        pCallback.onComplete(null);
    }

    @Override
    public void onError(int requestMethod, RemoteServiceErrorCode errorCode, String errorMessage)
    {
        switch(errorCode)
        {
        case UserNotFound:
            // The server's errorMessage is replaced by the fixed not-found resource.
            notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_not_found);
            break;

        default:
            super.onError(requestMethod, errorCode, errorMessage);
            break;
        }
    }
}
