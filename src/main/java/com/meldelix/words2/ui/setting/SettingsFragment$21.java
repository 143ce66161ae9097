/*
 * Runs on the UI thread after a failed no-ads purchase and restores the buy state: the store
 * button is shown and the purchased text is hidden. Both views are nullable, so each is checked.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

final class SettingsFragment$21 implements Runnable {
	final SettingsFragment fragment;
	
	SettingsFragment$21(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
        if (fragment.openStoreButton != null) {
        	fragment.openStoreButton.setVisibility(View.VISIBLE);
        }

        if (fragment.adsPurchasedText != null) {
        	fragment.adsPurchasedText.setVisibility(View.GONE);
        }		
	}
}
