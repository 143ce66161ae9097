/*
 * Reports a ValidationError to the callback when run. The message is the localized text for an
 * empty email or password change.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

class EmptyCredentialsRunnable implements Runnable{
	private final UserCenter userCenter;
	private final Context context;
	private final AppModelCallback pCallback;
	
	EmptyCredentialsRunnable(UserCenter userCenter, AppModelCallback pCallback,
			Context context){
		this.userCenter = userCenter;
		this.pCallback = pCallback;
		this.context = context;
	}

	@Override
	public void run() {
		// The message is looked up through the stored Context when the runnable executes, not when
		// it is built.
		this.pCallback.onError(AppModelErrorCode.ValidationError, 
	    		this.context.getString(R.string.error_message_user_change_email_password_empty));
	}	
}
