/*
 * Backs the settings row that opens profile editing. A click logs a profile flow event, runs the
 * edit-profile navigator and then refreshes the cell.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfileEntryPresenter extends SettingsOptionWithLinkPresenter {
    private EditProfileNavigator navigator;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public EditProfileEntryPresenter(EditProfileNavigator navigator, Words2ZTrackHelper trackHelper) {
        super(R.string.profile_edit_title);
        // No offline overlay is shown on this row, which matches isDisabledWhenOffline() returning
        // false below.
        this.mShowOverlayWhenOffline = false;
        this.navigator = navigator;
        this.trackHelper = trackHelper;
    }

    @Override
    public void onCellClicked() {
        trackHelper.countFlowsProfile("profile_screen", "clicked", "edit_entry", null, null);
        // The navigator gets null as its data, so opening the edit screen depends on no input from
        // this row.
        navigator.execute(null);
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }

    @Override
    public boolean isDisabledWhenOffline() {
        return false;
    }
}
