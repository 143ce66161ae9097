package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.user.UserCenter.FacebookLoginType;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

/**
 * Server callback for a Facebook attach or login. onPostExecute persists the returned user
 * locally, and onComplete loads Facebook friends; FacebookFriendsCallback then completes the app
 * callback.
 */
class FacebookAttachCallback extends SimpleRemoteServiceCallback<User, User>{
	final UserCenter userCenter;
	final AppModelCallback pCallback;
	final FacebookLoginType facebookLoginType;
	final boolean logoutOnError;
	
	/**
	 * pAppModelCallback gets success and superclass-reported errors; pCallback is the one handed
	 * to handleLoginFacebookUserFailure on failure.
	 */
	FacebookAttachCallback(UserCenter userCenter, Context pContext, AppModelCallback pAppModelCallback, FacebookLoginType facebookLoginType, 
			AppModelCallback pCallback, boolean logoutOnError){
		super(pContext, pAppModelCallback);
		this.userCenter = userCenter;
		this.facebookLoginType = facebookLoginType;
		this.pCallback = pCallback;
		this.logoutOnError = logoutOnError;
	}

	/**
	 * Friends are loaded only while the Facebook session is valid; otherwise FacebookUserNotFound
	 * goes through the superclass's error path.
	 */
	@Override
	public void onComplete(int requestId, User user) {
		// The user was successfully logged in through facebook.
		if (Toybox.getFacebookManager().isSessionValid()) {
			
			// Go and get all of the user's facebook friends.
			this.userCenter.getFacebookUsers(
					Toybox.getFacebookManager().getCurrentFacebookUser()
							.getAppFriendIds(), new FacebookFriendsCallback(this),
					false);
		} else {
			// Error handle!
			this.notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound, 
					R.string.error_message_facebook_attach_failed_unknown_error);
		}			
	}

	@Override
	public void onPostExecute(int requestId, User user) {
		FacebookUser fbUser = Toybox.getFacebookManager().getCurrentFacebookUser();

		// Update local information on disk.
		ILocalStorage localStorage = WFApplication.getInstance().getLocalStorage();
		// A user already stored locally is refreshed from the sync. An unknown one is created with
		// the default password as its encoded authentication, and its Facebook id and feeds are
		// stored.
		if (localStorage.hasUser(user.getUserId())) {
			// Make this user current user.
			try{
				// A missing local user here does not stop the rest of the sync.
				localStorage.updateCurrentUserFromSync(user);
			}catch(UserNotFoundException pUserNotFoundException){}
		} else {
			// Set the user's encoding authentication.
			user.setEncodedAuthentication(user.getEmailAddress(),
					UserCenter.getDefaultUserPassword(this.userCenter.getApplicationContext()));

			// Save user information in local storage.
			localStorage.createUser(user, true);

			// Save user facebook information to the local storage.
			if (fbUser != null) {
				try{
					localStorage.updateUserFacebookInfo(user.getUserId(),
							fbUser.getId(), user.getFacebookInviteFeed(),
							user.getFacebookShareFeed());
				}catch(UserNotFoundException pUserNotFoundException){}
			}
		}

		// Push server properties to current context.
		UserCenter.storeServerProperties(user);

		// If Facebook user information exists, store the user information
		// in local storage.
		if (fbUser != null) {
			try{
				localStorage.updateUserFacebookName(user.getUserId(),
						fbUser.getDisplayName());
			}catch(UserNotFoundException pUserNotFoundException){}
		}

		// A UserNotFoundException from either call skips the cookie update, so the cookie jar
		// keeps its previous user.
		try{
			// Load UserData.
			if (WFApplication.getInstance().getUserCenter().isUserDataEnabled()) {
				this.userCenter.getCurrentUserData();
			}
			
			// Update the cookie jar.
			WFCookieJar.setAuthenticatedUser(this.userCenter.getUser());
		}catch(UserNotFoundException pUserNotFoundException){}
	}

	/**
	 * Every server error maps to FacebookAttachFailed with the generic message; the server's code
	 * and message are discarded.
	 */
	@Override
	public void onError(int requestId, RemoteServiceErrorCode error,
			String errorMessage) {
		// The login failed.
		this.userCenter.handleLoginFacebookUserFailure(this.pCallback, AppModelErrorCode.FacebookAttachFailed, 
				this.userCenter.getApplicationContext().getString(R.string.error_message_facebook_attach_failed_unknown_error),
				this.logoutOnError);
	}
}
