/*
 * Listens for the outcome of the automatic Facebook attach that the SSO callback starts for a user
 * with a Facebook id. Attach success and cancel each record two auth-completion counters and then
 * finish the SSO login through the outer callback, so either outcome goes on to launch the app. A
 * friends update launches directly when the current Facebook user matches. The other hooks are
 * empty or return fixed answers.
 */
package com.meldelix.words2.launch.ui;

import android.app.Activity;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.user.data.User;

final class Words2LaunchActivity$2$1 implements AuthWidgetFacebookAttachButton.FacebookButtonListener {
	final Words2LaunchActivity$2 callback;
	final User user;

	Words2LaunchActivity$2$1(Words2LaunchActivity$2 callback, User user) {
		this.callback = callback;
		this.user = user;
	}

	@Override
	public final void onFacebookAttached() {
		this.callback.activity.zTrackHelper.countFlowsAuthCompletion(false, "fb_connect", "gwf_cached_fb_token_zlive_success", null);
		this.callback.activity.zTrackHelper.countFlowsAuthCompletion(true, "fb_connect", "success", null, "Fs", "22", String.valueOf(
				this.user.getUserId()));
		this.callback.completeSsoLogin();
	}

	@Override
	public final void onFacebookCancel() {
		this.callback.activity.zTrackHelper.countFlowsAuthCompletion(false, "fb_connect", "gwf_cached_fb_token_zlive_failed", null);
		this.callback.activity.zTrackHelper.countFlowsAuthCompletion(true, "fb_connect", "failed", null, "Ff");
		this.callback.completeSsoLogin();
	}

	@Override
	public final void onFacebookFriendsUpdated() {
		FacebookUser currentFacebookUser = this.callback.activity.facebookManager.getCurrentFacebookUser();
		// A null current user or a different Facebook id leaves launching to the attach or cancel
		// callbacks; a second launchApp call returns early once the launched flag is set.
		if (currentFacebookUser != null && currentFacebookUser.getId() == this.user.getFacebookId()) {
			this.callback.activity.launchApp();
		}

	}

	@Override
	public final boolean offerImportFriends() {
		return true;
	}

	@Override
	public final void onFacebookInitialConnect() {
	}

	@Override
	public final void onFacebookDisconnected() {
	}

	@Override
	public final boolean offerFBDisconnect() {
		return false;
	}

	@Override
	public final void onFacebookClick(boolean tappedDisconnect, boolean offerImportFriends) {
	}

	@Override
	public final Activity getActivity() {
		return this.callback.activity;
	}
}
