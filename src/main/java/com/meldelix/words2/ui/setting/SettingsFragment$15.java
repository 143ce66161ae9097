/*
 * Cancel button of the leaderboard opt-out dialog. It only cancels the dialog, so the toggle stays
 * on, because onClick already set it back to true before showing the dialog.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class SettingsFragment$15 extends ConfirmationDialogBuilder.DialogClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$15(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
        this.getDialog().cancel();		
	}
}
