/*
 * Posted from onResume to refresh the Facebook connect button's state, if the button exists.
 */
package com.meldelix.words2.ui.setting;

final class SettingsFragment$8 implements Runnable {
	final SettingsFragment fragment;
	
	SettingsFragment$8(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
        if (fragment.facebookButton != null) {
            fragment.facebookButton.updateFacebookConnectButton();
        }		
	}
}
