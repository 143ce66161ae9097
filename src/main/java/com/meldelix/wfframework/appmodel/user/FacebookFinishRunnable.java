/*
 * Completes the parent listener's callback with null when run, so it carries no result.
 */
package com.meldelix.wfframework.appmodel.user;

class FacebookFinishRunnable implements Runnable{
	private final FacebookFinishListener parent;
	
	FacebookFinishRunnable(FacebookFinishListener parent){
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.pCallback.onComplete(null);		
	}
}
