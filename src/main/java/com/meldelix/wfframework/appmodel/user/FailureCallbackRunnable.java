/*
 * Runs on the main thread for its owner and reports the owner's stored error code and message to
 * the owner's callback.
 */
package com.meldelix.wfframework.appmodel.user;

class FailureCallbackRunnable implements Runnable{
	private final FailureCallback owner;
	
	FailureCallbackRunnable(FailureCallback owner){
		this.owner = owner;
	}
	
	@Override
	public void run(){
		this.owner.pCallback.onError(this.owner.pAppModelErrorCode, this.owner.pErrorMessage);	
	}
}
