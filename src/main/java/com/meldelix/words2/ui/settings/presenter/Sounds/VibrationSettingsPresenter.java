/*
 * Settings checkbox presenter for vibration: the label and GetVibrationSettingsUseCase go to the
 * base class, and a click reports the old checked value to SettingsTaxonomyHelper, flips the
 * inherited checked field, redraws the cell, then stores the new value through
 * SetVibrationSettingsUseCase.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.vibration.domain.GetVibrationSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetVibrationSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class VibrationSettingsPresenter extends CheckboxContentPresenter {
    private SetVibrationSettingsUseCase setVibrationSettingsUseCase;

    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public VibrationSettingsPresenter(GetVibrationSettingsUseCase gvsuc,
            SetVibrationSettingsUseCase setVibrationSettingsUseCase,
            SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_vibration, gvsuc);
        this.setVibrationSettingsUseCase = setVibrationSettingsUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // Must stay ahead of the flip below, because the helper is meant to get the value shown
        // before the click.
        this.settingsTaxonomyHelper.onVibrationCheckboxClick(this.checked);
        this.checked = !this.checked;

        //Update the cell right away, before the new value is saved.
        updateCellSafe();

        // All three callbacks are empty, so neither success nor failure of the save touches the
        // cell after it was redrawn.
        this.setVibrationSettingsUseCase.execute(this.checked, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Boolean isEnabled) {}
        });
    }

    @Override
    public int getBackgroundResource() {
        // Bottom-of-group background, so this cell is drawn as the last row of its group.
        return R.drawable.cell_bg_white_bottom_states;
    }
}
