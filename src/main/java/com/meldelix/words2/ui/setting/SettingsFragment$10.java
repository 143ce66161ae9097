/*
 * Callback for the user-data fetch started by asyncUpdateTogglesServerConfig. On success it
 * re-reads the leaderboard, discover and contacts toggles from local state. Errors are ignored, so
 * the toggles keep the values onCreateView gave them.
 */
package com.meldelix.words2.ui.setting;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.UserData;

final class SettingsFragment$10 implements AppModelCallback<UserData> {
	final SettingsFragment fragment;
	
	SettingsFragment$10(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onError(AppModelErrorCode errorCode, String errorMsg) {
	}

	@Override
	public final void onComplete(UserData object) {
		fragment.updateLeaderboardToggle();
        fragment.updateDiscoverToggle();
        fragment.updateContactsToggle();	
	}
}
