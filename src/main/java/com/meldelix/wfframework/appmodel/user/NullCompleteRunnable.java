/*
 * Completes the wrapped callback with a null result when run, which signals completion with no
 * value on whatever thread executes it.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.appmodel.AppModelCallback;

class NullCompleteRunnable implements Runnable{
	private final AppModelCallback pCallback;
	private final UserCenter userCenter;
	
	NullCompleteRunnable(UserCenter userCenter, AppModelCallback pCallback){
		this.userCenter = userCenter;
		this.pCallback = pCallback;
	}
	
	@Override
	public void run() {
		pCallback.onComplete(null);		
	}
}
