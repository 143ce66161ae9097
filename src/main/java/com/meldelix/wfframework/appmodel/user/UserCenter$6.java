/*
 * Acts as a gate in front of account creation without credentials. When the preceding app-level
 * step completes, it asks the remote service to create an account with no credentials, working on
 * a background thread and reporting to the stored service callback on the UI thread. Any failure
 * of that step ends in the user center's existing-user exception instead.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

class UserCenter$6 implements AppModelCallback<Void> {
   final Context context;
   final UserCenter userCenter;
   final IRemoteServiceCallback serviceCallback;

   UserCenter$6(UserCenter userCenter, Context context, IRemoteServiceCallback serviceCallback) {
      this.userCenter = userCenter;
      this.context = context;
      this.serviceCallback = serviceCallback;
   }

   @Override
   public void onError(AppModelErrorCode errorCode, String message) {
      // The error code and message are ignored, so every error takes this same path.
      this.userCenter.throwExistingUserException();
   }

   @Override
   public void onComplete(Void result) {
      WFApplication.getInstance().getRemoteService().createWithNoCreds(this.context, this.serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
   }
}
