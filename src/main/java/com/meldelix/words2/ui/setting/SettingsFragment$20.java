/*
 * Confirm button of the contacts opt-out dialog. It turns the toggle off and sends the opt-out
 * through asyncUpdateContactsToggleToServerConfig, which disables the toggle until
 * SettingsFragment$14 answers. It then logs the opt-out and closes the dialog.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class SettingsFragment$20 extends ConfirmationDialogBuilder.DialogClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$20(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
        fragment.contactsToggle.setToggle(false);
        fragment.asyncUpdateContactsToggleToServerConfig(false);
        Words2ZTrackHelper.getInstance().countFlowsContacts("settings_dialog", "opt_out", null, null);
        this.getDialog().cancel();		
	}
}
