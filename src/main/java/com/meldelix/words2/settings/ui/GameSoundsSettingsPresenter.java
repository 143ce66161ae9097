/*
 * Checkbox row that toggles game sounds. The base CheckboxContentPresenter receives the title and
 * the use case that reads the current setting. A click reports the old value to the taxonomy
 * helper, flips the flag, redraws the cell, and then saves the new value. Each click therefore
 * reverses the stored setting once.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetGameSoundsSettingsUseCase;
import com.meldelix.words2.settings.domain.SetGameSoundsSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GameSoundsSettingsPresenter extends CheckboxContentPresenter {

    private SetGameSoundsSettingsUseCase setGameSoundsSettingsUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public GameSoundsSettingsPresenter(GetGameSoundsSettingsUseCase getGameSoundsSettingsUseCase,
            SetGameSoundsSettingsUseCase setGameSoundsSettingsUseCase,
            SettingsTaxonomyHelper settingsTaxonomyHelper) {
        // The get use case goes to the base class, which presumably supplies the initial checked
        // value; this class never reads it directly.
        super(R.string.game_settings_sounds, getGameSoundsSettingsUseCase);
        this.setGameSoundsSettingsUseCase = setGameSoundsSettingsUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // The helper is passed the value from before the flip. For example, with checked true, the
        // helper gets true, the flag becomes false, and false is saved.
        this.settingsTaxonomyHelper.onGameSoundCheckboxClick(checked);
        checked = !checked;
        // The cell is redrawn before the setting is saved, so the UI shows the new state before
        // execute runs.
        updateCellSafe();
        // Saves the flipped value, which is the opposite of what the helper was just given.
        setGameSoundsSettingsUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        // Uses the white middle-cell background drawable for this row.
        return R.drawable.cell_bg_white_middle_states;
    }
}
