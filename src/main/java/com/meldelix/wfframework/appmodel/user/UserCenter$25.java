package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Finishes a login by passing the returned user to finalizeLogin, then hands the same user to
 * pCallback.
 */
class UserCenter$25 extends SimpleRemoteServiceCallback<User, User>
{
    final UserCenter userCenter;
    /**
     * Receives the success result. The callback given to the constructor goes only to the
     * superclass.
     */
    final com.meldelix.wfframework.appmodel.AppModelCallback pCallback;

    UserCenter$25(UserCenter usercenter, Context context, AppModelCallback callback, AppModelCallback appmodelcallback)
    {
        super(context, callback);
        userCenter = usercenter;
        pCallback = appmodelcallback;
    }

    @Override
    public void onPostExecute(int requestMethod, User result)
    {
        userCenter.finalizeLogin(result);
    }

    @Override
    public void onComplete(int requestMethod, User result)
    {
        pCallback.onComplete(result);
    }
}
