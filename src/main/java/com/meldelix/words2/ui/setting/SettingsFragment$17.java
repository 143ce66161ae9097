/*
 * Cancel button of the discover opt-out dialog. It only cancels the dialog, so the toggle stays
 * on, as onClick set it before showing the dialog.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class SettingsFragment$17 extends ConfirmationDialogBuilder.DialogClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$17(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
        this.getDialog().cancel();		
	}
}
