/*
 * Runs on the UI thread after a finished no-ads purchase. It hides the store button and shows the
 * purchased message. Each view is a nullable field found in onCreateView, so each is checked
 * before use.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.wwf2.free.R;

final class SettingsFragment$22 implements Runnable {
	final SettingsFragment fragment;
	
	SettingsFragment$22(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
        if (fragment.openStoreButton != null) {
        	fragment.openStoreButton.setVisibility(View.GONE);
        }

        if (fragment.adsPurchasedText != null) {
        	fragment.adsPurchasedText.setVisibility(View.VISIBLE);
        	fragment.adsPurchasedText.setText(fragment.getResources().getString(R.string.no_ads_purchased));
        }		
	}
}
