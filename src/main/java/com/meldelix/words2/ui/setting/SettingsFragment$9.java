/*
 * OK button of the store-failure dialog from showGameSettingsStoreDidNotOpenDialog. It dismisses
 * the dialog and clears storeErrorDialogShown, so the next failure can show the dialog again.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class SettingsFragment$9 extends ConfirmationDialogBuilder.DialogClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$9(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
        this.getDialog().dismiss();
        fragment.storeErrorDialogShown = false;		
	}
}
