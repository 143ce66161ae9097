/*
 * Reports a fixed error chosen at construction, whatever the preceding step returns. Both onError
 * and onComplete post a FailureCallbackRunnable to the main looper, which then calls the wrapped
 * callback's onError.
 */
package com.meldelix.wfframework.appmodel.user;

import android.os.Handler;
import android.os.Looper;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

class FailureCallback implements AppModelCallback<Void>{
	final AppModelCallback pCallback;
	final AppModelErrorCode pAppModelErrorCode;
	final String pErrorMessage;
	
	FailureCallback(AppModelCallback callback, AppModelErrorCode appModelErrorCode,
			String errorMessage){
		this.pCallback = callback;
		this.pAppModelErrorCode = appModelErrorCode;
		this.pErrorMessage = errorMessage;
	}
	
	private void finishFailure(){
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new FailureCallbackRunnable(this));						
	}
	
	/**
	 * The incoming code and message are ignored, and the stored ones are reported instead.
	 */
	@Override
	public void onError(AppModelErrorCode error, String errorMessage) {
		finishFailure();
		
	}

	@Override
	public void onComplete(Void result) {
		finishFailure();
		
	}
}
