/*
 * Runs on the main thread after a found Facebook account matches the current user. It passes that
 * user to the parent's success callback with request id 0.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.datamodel.User;

class FacebookLoginSuccessRunnable implements Runnable{
	private final FacebookLoginCallback parent;
	private final User pUser;
	
	FacebookLoginSuccessRunnable(FacebookLoginCallback parent, User pUser){
		this.parent = parent;
		this.pUser = pUser;
	}
	
	@Override
	public void run() {
		this.parent.successServiceCallback.onComplete(0, this.pUser);	
	}
}
