/*
 * Backs the app tracking setting, which has two entry points. A checkbox click flips checked,
 * counts the new setting as "on" or "off" with the track helper, updates the cell and writes the
 * value, ignoring the result. A click elsewhere on the cell opens the tracking information screen
 * through a navigator and leaves checked untouched.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.apptracking.ui.AppTrackingInformationNavigator;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.apptracking.domain.GetOptimizeAppNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetOptimizeAppNofiUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class OptimizeAppSettingsPresenter extends CheckboxContentPresenter {


    private SetOptimizeAppNofiUseCase optimizeAppToggleUseCase;
    private AppTrackingInformationNavigator trackingNavigator;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public OptimizeAppSettingsPresenter(GetOptimizeAppNotifUseCase getOptimizeAppNotifUseCase,
                                        SetOptimizeAppNofiUseCase optimizeAppToggleUseCase,
                                        AppTrackingInformationNavigator trackingNavigator,
                                        Words2ZTrackHelper words2ZTrackHelper) {
        super(R.string.game_settings_trackapps, getOptimizeAppNotifUseCase);
        this.optimizeAppToggleUseCase = optimizeAppToggleUseCase;
        this.trackingNavigator = trackingNavigator;
        trackHelper = words2ZTrackHelper;

    }

    @Override
    public void onCheckBoxClicked() {

        // The flip must come first so the label counted and the value written are the new state.
        checked = !checked;


        // e.g. checked was false, becomes true, so "on" is counted.
        String setting = checked ? "on" : "off";
        trackHelper.countAppTrackingSetting(setting);
        updateCellSafe();

        this.optimizeAppToggleUseCase.execute(checked, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
              //do nothing

            }
        });
    }


    @Override
    public int getBackgroundResource() {
        // Middle-row cell background drawable.
        return R.drawable.cell_bg_white_middle_states;
    }



    @Override
    public void onCellClicked() {

        // Runs the navigator with a null argument and then updates the cell; checked is not
        // changed on this path.
        this.trackingNavigator.execute(null);
        updateCellSafe();
    }
}
