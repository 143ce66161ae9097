/*
 * Click listener for the persona settings button, which onCreateView attaches only when
 * PersonalityManager is enabled. It opens the personality picker with SettingsFragment$6$1 to
 * handle the choice, then logs a clicked event for the picker.
 */
package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.dialog.personalitypicker.PersonalityPickerDialogPresenter;

final class SettingsFragment$6 implements View.OnClickListener {
	final SettingsFragment fragment;
	
	SettingsFragment$6(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		new PersonalityPickerDialogPresenter(new SettingsFragment$6$1(this)).show(fragment.getActivity());

		Words2ZTrackHelper.getInstance().countFlowsPersonaPicker(
			"gameslist",
			"game_settings_screen",
			"clicked",
				"play_type",
				null
				);
		
	}
}
