/*
 * Cancel button of the contacts opt-out dialog. It records the cancel with the tracking helper and
 * closes the dialog, leaving the contacts toggle on, as onClick had reset it.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class SettingsFragment$19 extends ConfirmationDialogBuilder.DialogClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$19(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
        Words2ZTrackHelper.getInstance().countFlowsContacts("settings_dialog", "cancel", null, null);
        this.getDialog().cancel();		
	}
}
