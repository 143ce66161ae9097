/*
 * Reports the result of asyncUpdateContactsToggleToServerConfig, which disables the contacts
 * toggle before it sends the request. Both handlers enable it again. An error sets the opposite of
 * the requested optIn, and success shows the returned Boolean as it is.
 */
package com.meldelix.words2.ui.setting;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

final class SettingsFragment$14 implements AppModelCallback<Boolean> {
	final SettingsFragment fragment;
	final boolean optIn;
	
	SettingsFragment$14(SettingsFragment fragment,
	        final boolean optIn) {
		this.fragment = fragment;
		this.optIn = optIn;
	}

	@Override
	public final void onError(AppModelErrorCode errorCode, String errorMsg) {
        fragment.contactsToggle.setEnabled(true);
        fragment.contactsToggle.setToggle(!optIn);		
	}

	@Override
	public final void onComplete(Boolean result) {
        fragment.contactsToggle.setEnabled(true);
        fragment.contactsToggle.setToggle(result);		
	}
}
