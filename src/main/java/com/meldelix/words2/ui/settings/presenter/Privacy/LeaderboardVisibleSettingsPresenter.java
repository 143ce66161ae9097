/*
 * Backs the checkbox for leaderboard visibility. Turning it on calls the taxonomy helper, flips,
 * updates the cell and writes true. Turning it off leaves checked unchanged and opens a navigator
 * with this presenter as listener. That navigator can later call onLeaderboardVisibilityDisabled,
 * which toggles checked. The label string and read use case go to the superclass.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.leaderboard.ui.MakeMeVisibleLeaderboardSettingsNavigator;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The listener interface lets the presenter pass itself to the visibility navigator.
 */
public class LeaderboardVisibleSettingsPresenter extends CheckboxContentPresenter implements LeaderboardVisibilityListener {

    private SettingsTaxonomyHelper taxonomyHelper;
    private MakeMeVisibleLeaderboardSettingsNavigator visibilityNavigator;
    private SetLeaderboardVisibleNotifUseCase leaderboardVisibleToggleUseCase;

    @Inject
    public LeaderboardVisibleSettingsPresenter (GetLeaderboardVisibleNotifUseCase leaderboardVisibleNotifUseCase,
                                                SetLeaderboardVisibleNotifUseCase leaderboardVisibleToggleUseCase,
                                                SettingsTaxonomyHelper settingsTaxonomyHelper,
                                                MakeMeVisibleLeaderboardSettingsNavigator visibilityNavigator) {

        super(R.string.game_settings_leaderboard, leaderboardVisibleNotifUseCase);
        this.leaderboardVisibleToggleUseCase = leaderboardVisibleToggleUseCase;
        this.taxonomyHelper = settingsTaxonomyHelper;
        this.visibilityNavigator = visibilityNavigator;
    }

    @Override
    public void onCheckBoxClicked() {

        // Checked branch: no flip here. The cell is updated and the navigator decides, reporting
        // back through the listener method below.
        if(checked) {
            updateCellSafe();
            visibilityNavigator.execute(this);
        }else {
            // The helper is called only on the enabling path, before the flip.
            taxonomyHelper.leaderboardVisibleSetToTrue();

            // Flip and update before writing, e.g. false becomes true and true is written.
            checked = !checked;
            updateCellSafe();

            this.leaderboardVisibleToggleUseCase.execute(checked,
                new Subscriber<Boolean>() {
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
    }

    @Override
    public int getBackgroundResource() {
        // Top-edge cell background drawable.
        return R.drawable.cell_bg_white_top_states;
    }


    @Override
    public void onLeaderboardVisibilityDisabled() {
        // Toggles instead of assigning, e.g. reached from the checked branch with checked true, it
        // yields false. It does not update the cell or write the value itself.
        checked = !checked;
    }
}
