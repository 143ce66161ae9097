/*
 * Acts as a gate in front of registering a new user. It holds the email address, name and password
 * captured at construction. Once the preceding app-level step completes, it passes them to the
 * remote service's registerUser with a null fifth argument, working in the background and calling
 * back on the UI thread. If that step reports any error, registration is not attempted and the
 * user center's existing-user exception is raised instead.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

class UserCenter$8 implements AppModelCallback<Void>
{
    final Context context;
    final String emailAddress;
    final String name;
    final String password;
    final UserCenter userCenter;
    final IRemoteServiceCallback serviceCallback;
    
    UserCenter$8(final UserCenter userCenter, final Context context, final String emailAddress, final String name, final String password, final IRemoteServiceCallback serviceCallback) {
        this.userCenter = userCenter;
        this.context = context;
        this.emailAddress = emailAddress;
        this.name = name;
        this.password = password;
        this.serviceCallback = serviceCallback;
    }
    
    @Override
    public void onComplete(final Void result) {
        WFApplication.getInstance().getRemoteService().registerUser(this.context, this.emailAddress, this.name, this.password, null, this.serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }
    
    @Override
    public void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        userCenter.throwExistingUserException();
    }
}
