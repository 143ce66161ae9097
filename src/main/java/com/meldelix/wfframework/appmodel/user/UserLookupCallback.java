/*
 * Relays a remote single-user lookup to an app-model callback. A result, possibly null, is passed
 * on as is, and onPostExecute does no extra work.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class UserLookupCallback extends SimpleRemoteServiceCallback<User, User>{
	private final UserCenter userCenter;
	
	UserLookupCallback(UserCenter userCenter, Context context, AppModelCallback appModelCallback){
		super(context, appModelCallback);
		this.userCenter = userCenter;
	}
	
	@Override
	public void onComplete(int requestId, User result) {		
		this.mAppModelCallback.onComplete(result);
	}

	@Override
	public void onPostExecute(int requestId, User result) { }

	@Override
	public void onError(int requestId, RemoteServiceErrorCode error, String errorMessage) {
		// Only UserNotFound is translated, into the app-model UserNotFound code with the
		// email-not-found message. Every other remote error gets the superclass's default
		// handling.
		switch(error){
		case UserNotFound:
			this.notifyCallbackOnError(AppModelErrorCode.UserNotFound, 
	    			R.string.error_message_user_login_email_not_found);
			break;
		default:
			super.onError(requestId, error, errorMessage);
			break;
		}
	}
}
