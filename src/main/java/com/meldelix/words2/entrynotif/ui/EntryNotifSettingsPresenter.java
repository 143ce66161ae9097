/*
 * Checkbox presenter whose click handler does three things in order: report to tracking, redraw
 * the cell, save the setting. The label string and the use case for the starting state go to the
 * base class.
 */
package com.meldelix.words2.entrynotif.ui;

import com.meldelix.words2.entrynotif.domain.GetEntryNotifSettingUseCase;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Checkbox row for notifications about friends coming online. Its starting state is read through
 * the get use case passed to the base class; a click stores the new value at once.
 */
public class EntryNotifSettingsPresenter extends CheckboxContentPresenter {

    /**
     * Saving writes to the settings manager directly; reading goes through the use case.
     */
    private final RNSettingsManager settingsManager;
    private final SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public EntryNotifSettingsPresenter(GetEntryNotifSettingUseCase getEntryNotifSettingUseCase,
                                       RNSettingsManager settingsManager,
                                       SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_entry_notifs, getEntryNotifSettingUseCase);
        this.settingsManager = settingsManager;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // Tracking receives the value from before the toggle.
        this.settingsTaxonomyHelper.entryNotificationClicked(checked);
        // Example: with checked false, a click sends false to tracking, sets checked to true,
        // redraws, and stores true.
        checked = !checked;
        updateCellSafe();
        settingsManager.setOptedIntoOnlineFriendsNotifs(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
