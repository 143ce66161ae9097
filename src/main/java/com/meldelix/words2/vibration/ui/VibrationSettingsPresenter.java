/*
 * Backs the vibration checkbox cell in settings. The parent presenter receives the label resource
 * and the get use case. Each click records the click with the taxonomy helper, flips the inherited
 * checked flag, refreshes the cell and saves the new value through the set use case.
 */
package com.meldelix.words2.vibration.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.vibration.domain.GetVibrationSettingsUseCase;
import com.meldelix.words2.vibration.domain.SetVibrationSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * The presenter for the vibration settings cell
 */
public class VibrationSettingsPresenter extends CheckboxContentPresenter {
    private SetVibrationSettingsUseCase setUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public VibrationSettingsPresenter(GetVibrationSettingsUseCase getUseCase,
                                      SetVibrationSettingsUseCase setUseCase,
                                      SettingsTaxonomyHelper taxonomyHelper) {
        super(R.string.game_settings_vibration, getUseCase);
        this.setUseCase = setUseCase;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // The helper receives the state from before the toggle. For example, unchecking a checked
        // box passes true here; checked then becomes false, the cell is redrawn, and false is
        // saved.
        taxonomyHelper.onVibrationCheckboxClick(this.checked);
        checked = !checked;
        updateCellSafe();
        setUseCase.execute(checked);
    }

    /**
     * @return The background for the Vibration Setting Settings Cell
     */
    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }
}
