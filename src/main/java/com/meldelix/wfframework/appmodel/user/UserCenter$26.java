package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Completes a Google+ login. The user goes to finalizeLogin, the remote service is then marked as
 * Google+-attached, and the user is passed on to pCallback.
 */
class UserCenter$26 extends SimpleRemoteServiceCallback<User, User>
{
    final UserCenter userCenter;
    final com.meldelix.wfframework.appmodel.AppModelCallback pCallback;

    UserCenter$26(UserCenter usercenter, Context context, AppModelCallback callback, AppModelCallback appmodelcallback)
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
        // Set before pCallback runs, so the caller already sees the attached state.
        WFApplication.getInstance().getRemoteService().setGooglePlusAttached(true);
        pCallback.onComplete(result);
    }
}
