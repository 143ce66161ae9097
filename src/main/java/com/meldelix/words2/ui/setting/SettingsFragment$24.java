/*
 * Runs on the UI thread when a no-ads purchase becomes pending. It hides the store button and
 * shows the pending-purchase message, which is the same state onCreateView sets up for a
 * PURCHASE_PENDING status.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.wwf2.free.R;

final class SettingsFragment$24 implements Runnable {
	final SettingsFragment fragment;
	
	SettingsFragment$24(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
        if (fragment.openStoreButton != null) {
        	fragment.openStoreButton.setVisibility(View.GONE);
        }

        if (fragment.adsPurchasedText != null) {
        	fragment.adsPurchasedText.setVisibility(View.VISIBLE);
        	fragment.adsPurchasedText.setText(fragment.getResources().getString(R.string.store_pending_purchase));
        }		
	}
}
