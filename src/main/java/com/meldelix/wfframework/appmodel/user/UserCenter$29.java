package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Passes a RecentFromDeviceId reply unchanged to pCallback. There is no local processing, and
 * errors are left to the inherited handling.
 */
class UserCenter$29 extends SimpleRemoteServiceCallback<RecentFromDeviceId, RecentFromDeviceId>
{
    final UserCenter userCenter;
    /**
     * Receives the result. The constructor's other callback goes only to the superclass.
     */
    final com.meldelix.wfframework.appmodel.AppModelCallback pCallback;

    UserCenter$29(UserCenter usercenter, Context context, AppModelCallback callback, AppModelCallback appmodelcallback)
    {
        super(context, callback);
        userCenter = usercenter;
        pCallback = appmodelcallback;
    }

    @Override
    public void onPostExecute(int requestMethod, RecentFromDeviceId result)
    {
    }

    @Override
    public void onComplete(int requestMethod, RecentFromDeviceId result)
    {
        pCallback.onComplete(result);
    }
}
