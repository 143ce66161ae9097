package com.meldelix.wfframework.appmodel.user;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.user.UserCenter.FacebookLoginType;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.network.WFCookieJar;

import java.util.List;

/**
 * Finishes a Facebook attach or login after the friends lookup. Success is reported whether the
 * friends load or not, so a failed friends lookup never blocks the login.
 */
class FacebookFriendsCallback implements AppModelCallback<List<User>> {
	private final FacebookAttachCallback parent;

	FacebookFriendsCallback(FacebookAttachCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void onError(AppModelErrorCode error, String errorMessage) {
		// A friends-load failure is only logged; the logged user id falls back to -1 when the user
		// is null.
		try{
			// Grab the current user for future use.
			User user = this.parent.userCenter.getUser();
						
			// Log the error to ZTrack.
			WFApplication.getZTrackManager().logEvent("FB_FRIEND_LOAD_ERROR: "
					+ " Could not download facebook friends for "
					+ (user != null ? user.getUserId() : -1) + ".  Error: "
					+ "(" + error + ") - " + errorMessage + ".");
			
			// Let the client know that facebook is attached to the 
			// current user.
			WFApplication.getInstance().getRemoteService().setFacebookAttached(true);
			this.parent.mAppModelCallback.onComplete(user);
			
			// Login Event.
			if (this.parent.facebookLoginType == FacebookLoginType.Login) {
				// The logged-in event fires only for Login, and only after the app callback has
				// completed.
				EventBus.getInstance().dispatchEvent(
						new Event(Event.Type.USER_LOGGED_IN));
			}
		}catch(UserNotFoundException pUserNotFoundException){
			// Cancel logging in the user.
			this.cancelFacebookLogin();
		}
	}

	@Override
	public void onComplete(List<User> users) {
		try{
			// Grab the current user.
			User user = this.parent.userCenter.getUser();
			
			// Let the client know that facebook is attached to the 
			// current user.
			WFApplication.getInstance().getRemoteService().setFacebookAttached(true);
			this.parent.mAppModelCallback.onComplete(user);
			
			// LoginEvent.
			if (this.parent.facebookLoginType == FacebookLoginType.Login) {
				EventBus.getInstance().dispatchEvent(
						new Event(Event.Type.USER_LOGGED_IN));
			}
		}catch(UserNotFoundException pUserNotFoundException){
			// Cancel logging in the user.
			this.cancelFacebookLogin();
		}
	}
	
	/**
	 * Local data and the cookie jar's user are cleared before the failure is reported, so nothing
	 * of the half-finished login is left behind. This runs when getUser finds no current user.
	 */
	private void cancelFacebookLogin() {
		// Clear all local data.
		WFApplication.getInstance().getLocalStorage().logoutCurrentUser();
		
		// Clear all cookies.
		WFCookieJar.setAuthenticatedUser(null);
		
		// Handle login failure from facebook.
		this.parent.userCenter.handleLoginFacebookUserFailure(this.parent.pCallback, AppModelErrorCode.FacebookAttachFailed, 
				this.parent.userCenter.getApplicationContext().getString(R.string.error_message_facebook_attach_failed_unknown_error),
				this.parent.logoutOnError);		
	}
}
