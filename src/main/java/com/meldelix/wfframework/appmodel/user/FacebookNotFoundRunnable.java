/*
 * Reports FacebookUserNotFound to the callback when run. The generic attach-failed message is
 * looked up through the user center's application context at run time.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

class FacebookNotFoundRunnable implements Runnable{
	private final AppModelCallback pCallback;
	private final UserCenter userCenter;
	
	FacebookNotFoundRunnable(UserCenter userCenter, AppModelCallback pCallback){
		this.userCenter = userCenter;
		this.pCallback = pCallback;
	}
	
	@Override
	public void run() {
		pCallback.onError(AppModelErrorCode.FacebookUserNotFound, 
				this.userCenter.getApplicationContext().getString(R.string.error_message_facebook_attach_failed_unknown_error));					
		
	}
}
