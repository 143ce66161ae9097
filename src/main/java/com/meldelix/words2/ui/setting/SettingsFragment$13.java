/*
 * Reports the result of setDiscoverOptIn to the discover toggle, which SettingsFragment$18
 * disables while the request runs. Both handlers enable it again. On error the toggle is set to
 * the opposite of the requested optIn value, which undoes the user's change.
 */
package com.meldelix.words2.ui.setting;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

final class SettingsFragment$13 implements AppModelCallback<Boolean> {
	final SettingsFragment fragment;
	final boolean optIn;
	
	SettingsFragment$13(SettingsFragment fragment,
	        final boolean optIn) {
		this.fragment = fragment;
		this.optIn = optIn;
	}

	@Override
	public final void onError(AppModelErrorCode errorCode, String errorMsg) {
        fragment.discoverToggle.setEnabled(true);
        fragment.discoverToggle.setToggle(!optIn);		
	}

	@Override
	public final void onComplete(Boolean result) {
        fragment.discoverToggle.setEnabled(true);
        fragment.discoverToggle.setToggle(!result);		
	}
}
