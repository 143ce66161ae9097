/*
 * Receives the result of the SSO login started by flowZLiveSSOLogin. Failure records a counter,
 * logs the error and sends the user to the login screen. Success clears the stored logout flag
 * and, when the user has a Facebook id, runs a Facebook attach whose listener later calls
 * completeSsoLogin; without one it calls completeSsoLogin at once. completeSsoLogin tags crash
 * reports and analytics with the stored user and then launches the app.
 */
package com.meldelix.words2.launch.ui;

import android.util.Log;

import com.bugsnag.android.Bugsnag;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

final class Words2LaunchActivity$2 implements AppModelCallback<User> {
	final Words2LaunchActivity activity;

	Words2LaunchActivity$2(Words2LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(AppModelErrorCode errorCode, String error) {
		this.activity.zTrackHelper.countFlowsAuthCompletion(true, "sso_connect", "failed", null, "Sf");
		Log.e(Words2LaunchActivity.TAG, "loginZLiveSSOUser failed: " + error);
		this.activity.launchLoginActivity();
	}

	/**
	 * Tracking runs only if the user center returns a user; a UserNotFoundException is reported to
	 * the application, and launchApp still runs after it, so the launch is not skipped.
	 */
	final void completeSsoLogin() {
		try {
			User user = this.activity.userCenter.getUser();
			Bugsnag.setUser(String.valueOf(user.getMeldelixAccountId()), "n/a", "n/a");
			this.activity.zTrackHelper.ztAssociateMapping(user);
			this.activity.zTrackHelper.countFlowsAuthAndFtue(false, "z_sc_gameslist", "viewed", null, "z", "22", String.valueOf(
					user.getUserId()));
			this.activity.application.getInstallTracker().trackLogin(user);
			this.activity.zTrackHelper.countBuildInfo("sku", this.activity.application.getApplicationContext());
		} catch (UserNotFoundException e) {
			this.activity.application.caughtException(e);
		}

		this.activity.launchApp();
	}

	@Override
	public void onComplete(User value) {
		this.activity.zTrackHelper.countFlowsAuthCompletion(true, "sso_connect", "success", null, "Ss", "22", String.valueOf(
				value.getUserId()));
		this.activity.configManager.setBoolean("flag_logout", false);
		// Ids of zero or less count as having no Facebook link and skip the attach step.
		if (value.getFacebookId() > 0L) {
			AuthWidgetFacebookAttachButton attachFBButton = new AuthWidgetFacebookAttachButton(this.activity);
			attachFBButton.setZTrackAuth(true);
			attachFBButton.setUseServerFBToken(true);
			attachFBButton.setAutoCancelOnFailure(true);
			attachFBButton.setOnFinishListener(new Words2LaunchActivity$2$1(this, value));
			attachFBButton.performClick();
		} else {
			this.completeSsoLogin();
		}

	}
}
