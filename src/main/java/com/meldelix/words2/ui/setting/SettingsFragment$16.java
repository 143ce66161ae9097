/*
 * Confirm button of the leaderboard opt-out dialog. It carries out the opt-out that onClick held
 * back until confirmation: it turns the toggle off, saves the preference locally, asks the server
 * to opt the user out through asyncUpdateLeaderboardToggleToServerConfig, logs the choice and
 * closes the dialog.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class SettingsFragment$16 extends ConfirmationDialogBuilder.DialogClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$16(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
        fragment.leaderboardToggle.setToggle(false);
        Words2Application.getInstance().getUserCenter().getUserPreferences().
                setLeaderboardShowMeEnabled(false);

        fragment.asyncUpdateLeaderboardToggleToServerConfig(false);
        Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "leaderboards", "off");
        this.getDialog().cancel();		
	}
}
