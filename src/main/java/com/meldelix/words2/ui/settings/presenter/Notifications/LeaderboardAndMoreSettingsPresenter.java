/*
 * Backs the checkbox for leaderboard and other miscellaneous notifications. A click flips the
 * inherited checked flag, updates the cell immediately and writes the new value. The write's
 * result is ignored, so the cell keeps whatever state the click produced.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardAndMoreNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class LeaderboardAndMoreSettingsPresenter extends CheckboxContentPresenter {

    private SetLeaderboardAndMoreNotifUseCase leaderboardAndMoreToggleUseCase;

    @Inject
    public LeaderboardAndMoreSettingsPresenter(GetLeaderboardAndMoreNotifUseCase leaderboardAndMoreNotifUseCase,
                                               SetLeaderboardAndMoreNotifUseCase leaderboardAndMoreToggleUseCase) {
        super(R.string.game_settings_misc_notifs, leaderboardAndMoreNotifUseCase);
        this.leaderboardAndMoreToggleUseCase = leaderboardAndMoreToggleUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
       // Flip before updating and writing so both see the new state, e.g. false becomes true and
       // true is written.
       checked = !checked;
       updateCellSafe();

        this.leaderboardAndMoreToggleUseCase.execute(checked, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean isSet) {
               //do nothing
            }
        });
    }

    @Override
    public int getBackgroundResource() {
        // Bottom-edge cell background drawable.
        return R.drawable.cell_bg_white_bottom_states;
    }
    
}
