/*
 * Settings checkbox presenter for word-of-the-day notifications. The base class gets the label
 * string and the toggle-reading use case, and this class flips the state on each click and stores
 * it through the setter use case.
 */
package com.meldelix.words2.wordoftheday.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.wordoftheday.domain.GetWOTDNotifToggleUseCase;
import com.meldelix.words2.wordoftheday.domain.SetWOTDNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WOTDSettingsPresenter extends CheckboxContentPresenter {

    private SetWOTDNotifToggleUseCase setNotifToggleUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public WOTDSettingsPresenter(GetWOTDNotifToggleUseCase getNotifToggleUseCase,
                                 SetWOTDNotifToggleUseCase setNotifToggleUseCase,
                                 SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_wotd_notifs, getNotifToggleUseCase);
        this.setNotifToggleUseCase = setNotifToggleUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // Analytics receives the state from before the flip; the cell is then redrawn and the new
        // value saved. A click on a checked box therefore logs true and saves false.
        settingsTaxonomyHelper.wotdNotificationClicked(checked);
        checked = !checked;
        updateCellSafe();

        setNotifToggleUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
