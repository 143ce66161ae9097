/*
 * Callback passed to setUserInfo when the leaderboard is turned back on. Neither handler touches
 * the UI, so the toggle and the stored preference that the fragment already set stay as they are.
 */
package com.meldelix.words2.ui.setting;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;

final class SettingsFragment$11 implements AppModelCallback<User> {
	final SettingsFragment fragment;
	
	SettingsFragment$11(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onError(AppModelErrorCode errorCode, String errorMsg) {
	}

	@Override
	public final void onComplete(User user) {
	}
}
