/*
 * OK button of the Google+ already-attached error dialog shown by SettingsFragment$27 and
 * SettingsFragment$28. It logs the cancel event and dismisses the dialog. The Google+ state stays
 * as those classes left it.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class SettingsFragment$29 extends ConfirmationDialogBuilder.DialogClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$29(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
        Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("error_dialog", "already_attached", "cancel", "settings");
        this.getDialog().dismiss();		
	}
}
