/*
 * Wraps a callback and a User so that running it calls the callback's onComplete with that user,
 * on whichever thread executes the runnable.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.User;

class CompleteWithUserRunnable implements Runnable{
	private final AppModelCallback pCallback;
	private final User user;
	
	CompleteWithUserRunnable(AppModelCallback callback, User user){
		this.pCallback = callback;
		this.user = user;
	}
	
	public void run(){
		this.pCallback.onComplete(this.user);
	}
}
