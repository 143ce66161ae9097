/*
 * Drives the checkbox row for the app-tracking setting. The parent CheckboxContentPresenter
 * receives the label resource and the use case that reads the current value. Ticking the box flips
 * the checked flag, logs the new state, refreshes the cell and saves the value. Tapping the row
 * opens the information page through the navigator.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.apptracking.domain.GetOptimizeAppNotifUseCase;
import com.meldelix.words2.apptracking.domain.SetOptimizeAppNofiUseCase;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class OptimizeAppSettingsPresenter extends CheckboxContentPresenter {

    private SetOptimizeAppNofiUseCase setOptimizeAppNotifUseCase;
    private AppTrackingInformationNavigator informationNavigator;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public OptimizeAppSettingsPresenter(GetOptimizeAppNotifUseCase getOptimizeAppNotifUseCase, SetOptimizeAppNofiUseCase setOptimizeAppNotifUseCase, AppTrackingInformationNavigator informationNavigator, Words2ZTrackHelper trackHelper) {
        super(R.string.game_settings_trackapps, getOptimizeAppNotifUseCase);
        this.setOptimizeAppNotifUseCase = setOptimizeAppNotifUseCase;
        this.informationNavigator = informationNavigator;
        this.trackHelper = trackHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // The flag is flipped first, so the logged label, the refreshed cell and the saved value
        // all show the new state; for example, unchecked becomes checked and "on" is logged.
        checked = !checked;
        trackHelper.countAppTrackingSetting(checked ? "on" : "off");
        updateCellSafe();
        setOptimizeAppNotifUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public void onCellClicked() {
        // null is the only value Void allows, and the navigator ignores its argument.
        informationNavigator.execute(null);
        updateCellSafe();
    }
}
