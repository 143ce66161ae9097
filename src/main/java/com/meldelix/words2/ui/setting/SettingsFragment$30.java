/*
 * Runs on the UI thread after a Google+ login failure. It restores the connect button's text and
 * clickability, then shows the generic auth error toast if the fragment is still added.
 */
package com.meldelix.words2.ui.setting;

import android.widget.Toast;

import com.meldelix.wwf2.free.R;

final class SettingsFragment$30 implements Runnable {
	final SettingsFragment fragment;
	
	SettingsFragment$30(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.updateGoogleConnectButton();
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), fragment.getSafeString(R.string.auth_error_default), Toast.LENGTH_LONG).show();
        }		
	}
}
