/*
 * Handles the positive button of the forced-upgrade dialog: it records the click, opens the
 * application's upgrade URL with a VIEW intent, and dismisses the dialog.
 */
package com.meldelix.words2.launch.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2LaunchActivity$3 extends ConfirmationDialogBuilder.DialogClickListener {
	final Words2LaunchActivity activity;

	Words2LaunchActivity$3(Words2LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View clickedView) {
		this.activity.invalidateLoadTiming(true);
		Intent upgradeIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.application.getForcedUpgradeUrl(false)));
		this.activity.startActivity(upgradeIntent);
		this.getDialog().dismiss();
	}
}
