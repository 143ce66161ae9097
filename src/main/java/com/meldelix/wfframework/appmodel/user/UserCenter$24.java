/*
 * Acts as the first step of a single sign-on login. On success it starts loginZLiveSSOUser with
 * the captured network token and remote-service callback, asking for the callback on the UI
 * thread. On error it calls throwExistingUserException instead of reporting the error code.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

class UserCenter$24
    implements AppModelCallback<Void>
{
    final UserCenter userCenter;
    final String pNetworkToken;
    final IRemoteServiceCallback serviceCallback;

    UserCenter$24(UserCenter usercenter, String networkToken, IRemoteServiceCallback iremoteservicecallback)
    {
        userCenter = usercenter;
        pNetworkToken = networkToken;
        serviceCallback = iremoteservicecallback;
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage)
    {
        // The errorCode and errorMessage are ignored; every error takes this one path.
        userCenter.throwExistingUserException();
    }

    @Override
    public void onComplete(Void result)
    {
        WFApplication.getInstance().getRemoteService().loginZLiveSSOUser(userCenter.getApplicationContext(), pNetworkToken, serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }
}
