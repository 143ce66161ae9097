/*
 * Decides what happens after a Facebook user lookup, based on the login type. For Login it asks
 * the remote service to log in with the access token. For Attach and Refresh it compares the found
 * account with the current user. A null lookup result is sent from onComplete into onError as
 * FacebookUserNotFound. Every failure goes through the user center's
 * handleLoginFacebookUserFailure with the stored logoutOnError flag. Success ends in
 * successServiceCallback, either through a remote request or by posting to the main thread.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.user.UserCenter.FacebookLoginType;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

class FacebookLoginCallback implements AppModelCallback<User>{
	private final AppModelCallback pCallback;
	private final UserCenter userCenter;
	/**
	 * Package-visible so FacebookLoginSuccessRunnable can reach it. It is also passed to the
	 * remote login and attach requests to receive their results.
	 */
	final SimpleRemoteServiceCallback successServiceCallback;
	private final String pAccessToken;
	private final FacebookLoginType facebookLoginType;
	private final boolean logoutOnError;
	
	FacebookLoginCallback(UserCenter userCenter, FacebookLoginType facebookLoginType, 
			SimpleRemoteServiceCallback successServiceCallback, 
			AppModelCallback pCallback, boolean logoutOnError, String pAccessToken){
		this.userCenter = userCenter;
		this.facebookLoginType = facebookLoginType;
		this.successServiceCallback = successServiceCallback;
		this.pCallback = pCallback;
		this.logoutOnError = logoutOnError;
		this.pAccessToken = pAccessToken;
	}
	
	@Override
	public void onError(AppModelErrorCode error, String errorMessage) {
		Context applicationContext = this.userCenter.getApplicationContext();
		// Only FacebookUserNotFound leads to a further remote request. Every other error code goes
		// unchanged to the failure handler.
		if (error == AppModelErrorCode.FacebookUserNotFound) {

			// Take the appropriate actions depending on the login type.
			switch (this.facebookLoginType) {
			case Attach:
				try{
					// A positive Facebook id means the current account is already linked, so this
					// becomes a mismatch. Zero or below means the account is unlinked, so the
					// token is sent to the attach request.
					if (this.userCenter.getUser().getFacebookId() > 0) {
						errorMessage = applicationContext.getString(R.string.error_message_facebook_attach_failed_mismatch);
						this.userCenter.handleLoginFacebookUserFailure(this.pCallback, AppModelErrorCode.FacebookMismatch, 
								errorMessage, this.logoutOnError);
					} else{
						// Let the remote service know to try and attach the 
						// facebook account to the current WF account.
						WFApplication.getInstance().getRemoteService().attachFacebookUser(applicationContext, this.pAccessToken, 
								this.successServiceCallback, 
								ThreadMode.BackgroundThreadCallbackToUI);				
					}
				}catch(UserNotFoundException pUserNotFoundException){
					// Reached when getUser throws because there is no current user, so there is no
					// account to attach to.
					errorMessage = applicationContext.getString(R.string.error_message_user_not_found);
					this.userCenter.handleLoginFacebookUserFailure(this.pCallback, AppModelErrorCode.UserNotFound, 
							errorMessage, this.logoutOnError);
				}
				
				break;
			// Login does not stop when no account was found; it still sends the token to the
			// remote login request.
			case Login:
				// Let the remote service know to try and log in with the 
				// facebook account.
				WFApplication.getInstance().getRemoteService().loginFacebookUser(applicationContext, this.pAccessToken, 
						this.successServiceCallback, 
						ThreadMode.BackgroundThreadCallbackToUI);				
				break;
			// Refresh is not listed in this switch, so a not-found result during Refresh ends here
			// as an attach failure.
			default:
				// Error.
				errorMessage = applicationContext.getString(R.string.error_message_facebook_attach_failed_unknown_error);
				this.userCenter.handleLoginFacebookUserFailure(this.pCallback, AppModelErrorCode.FacebookAttachFailed, 
						errorMessage, this.logoutOnError);
				break;
			}
		} else {
			this.userCenter.handleLoginFacebookUserFailure(this.pCallback, error, errorMessage, this.logoutOnError);
		}
	}

	@Override
	public void onComplete(User foundUser) {
		Context applicationContext = this.userCenter.getApplicationContext();
		// A null result is handled exactly like a not-found error, so the login-type switch in
		// onError decides what follows.
		if(foundUser == null){
			// The user doesn't exist.
			onError(AppModelErrorCode.FacebookUserNotFound, applicationContext.getString(R.string.error_message_user_not_found));
			return;
		}

		switch(this.facebookLoginType){		
		// With an account found, Login goes straight to the remote login and makes no comparison
		// with a current user.
		case Login:
			// Login the user that was found.
			WFApplication.getInstance().getRemoteService().loginFacebookUser(applicationContext, this.pAccessToken,
					this.successServiceCallback, 
					ThreadMode.BackgroundThreadCallbackToUI);
			break;
		case Attach:
		case Refresh:
			try{				
				User user = this.userCenter.getUser();
				// Matching server ids mean the Facebook account already belongs to the current
				// user. In that case success is posted to the main thread without another remote
				// request. For example, a found id of 42 and a current id of 42 post a
				// FacebookLoginSuccessRunnable with the found user.
				if(foundUser.getServerId() == user.getServerId()){
					Handler mainHandler = new Handler(Looper.getMainLooper());
					mainHandler.post(new FacebookLoginSuccessRunnable(this, foundUser));
				}else{
					String errorMessage = null;
					if(user.getFacebookId() > 0){
						// The current user has a facebook id and so the user 
						// was trying to login with another user.
						errorMessage = this.userCenter.getApplicationContext().getString(R.string.error_message_facebook_attach_failed_mismatch);
						this.userCenter.handleLoginFacebookUserFailure(this.pCallback, AppModelErrorCode.FacebookMismatch, 
								errorMessage, this.logoutOnError);
					}else{
						// The current user does not have a facebook id and so the 
						// social platform is already attached to another user.
						errorMessage = applicationContext.getString(R.string.error_message_facebook_attach_failed_already_attached);
						this.userCenter.handleLoginFacebookUserFailure(this.pCallback, AppModelErrorCode.FacebookAlreadyAttached, 
								errorMessage, this.logoutOnError);
					}
				}
			}catch(UserNotFoundException pUserNotFoundException){
				// Facebook account exists but the current user does not.
				String errorMessage = applicationContext.getString(R.string.error_message_user_not_found);
				this.userCenter.handleLoginFacebookUserFailure(this.pCallback, AppModelErrorCode.UserNotFound, 
						errorMessage, this.logoutOnError);
			}
			break;
		}	
	}
	
}
