/*
 * Captures an error code and message at construction. When run, it forwards both unchanged to the
 * callback's onError, on whichever thread executes it.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

class ErrorRunnable implements Runnable{
	private final AppModelCallback pCallback;
	private final AppModelErrorCode pAppModelErrorCode;
	private final String pErrorMessage;
	
	ErrorRunnable(AppModelCallback callback, AppModelErrorCode appModelErrorCode, 
			String errorMessage){
		this.pCallback = callback;
		this.pAppModelErrorCode = appModelErrorCode;
		this.pErrorMessage = errorMessage;		
	}
	
	public void run(){
		this.pCallback.onError(this.pAppModelErrorCode, this.pErrorMessage);
	}
}
