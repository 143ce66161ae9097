/*
 * Confirm button of the discover opt-out dialog. It turns the toggle off, logs the choice and
 * starts setDiscoverOptIn(false).
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class SettingsFragment$18 extends ConfirmationDialogBuilder.DialogClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$18(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
        fragment.discoverToggle.setToggle(false);
        Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "discover", "off");
        fragment.setDiscoverOptIn(false);
        // The toggle stays disabled until SettingsFragment$13 enables it again, so it cannot be
        // flipped while the request is still running.
        fragment.discoverToggle.setEnabled(false);
        this.getDialog().cancel();		
	}
}
