/*
 * Chains a login after a preceding step. On completion it starts the remote email-and-password
 * login with the stored credentials and sends the results to the stored remote-service callback.
 * On error it defers to the user center's throwExistingUserException.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

/** Callback that logs in with the given credentials once the preceding 
 * request completes.
 */
class LoginAfterValidationCallback implements AppModelCallback<Void>{
	private final UserCenter userCenter;
	private final String pEmailAddress, pPassword;
	private final IRemoteServiceCallback callback;
			
	LoginAfterValidationCallback(UserCenter userCenter, String emailAddress, String password, 
			IRemoteServiceCallback callback){
		this.userCenter = userCenter;
		this.pEmailAddress = emailAddress;
		this.pPassword = password;
		this.callback = callback;
	}
	
	@Override
	public void onError(AppModelErrorCode error, String errorMessage) {
		// The preceding step's error code and message are discarded here; what gets raised is
		// decided by the user center.
		this.userCenter.throwExistingUserException();
	}

	@Override
	public void onComplete(Void result) {
		// The login is actually done here.
		WFApplication.getInstance().getRemoteService().login(this.userCenter.getApplicationContext(), this.pEmailAddress, this.pPassword, 
				this.callback, 
				ThreadMode.BackgroundThreadCallbackToUI);
		
	}
}
