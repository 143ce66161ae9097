/*
 * Turns a remote Facebook user search into a single-user result. An empty list becomes a
 * FacebookUserNotFound error with the search-not-found message; otherwise the first user goes to
 * the app-model callback. onPostExecute is left empty, so no post-processing is done.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.List;

class FacebookSearchCallback extends SimpleRemoteServiceCallback<List<User>, User>{
	private final UserCenter userCenter;
	
	FacebookSearchCallback(UserCenter userCenter, Context context, AppModelCallback appModelCallback){
		super(context, appModelCallback);
		this.userCenter = userCenter;
	}
	
	@Override
	public void onComplete(int requestId, List<User> users) {
		// Confirm that there is at least one user.
		if (users.size() == 0) {
			// Error. No users found with that user id.
			this.notifyCallbackOnError(AppModelErrorCode.FacebookUserNotFound, 
					R.string.error_message_facebook_user_search_id_not_found);
		} else {
			// Report success.
			if (this.mAppModelCallback != null) {
				// Only the first match is used and any further users are ignored. If the app-model
				// callback is null, the result is dropped without error.
				this.mAppModelCallback.onComplete(users.get(0));
			}
		}
	}

	@Override
	public void onPostExecute(int requestId, List<User> users) { }
}
