/*
 * Backs the weekly challenge notification checkbox: the superclass receives the label string and
 * the read use case, and a click passes the flipped value to the write use case. The cell update
 * is not run at click time. It waits for the write's onNext, so the shown state follows the value
 * the write reports.
 */
package com.meldelix.words2.ui.settings.presenter.Challenge;

import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class WeeklyChallengeSettingsPresenter extends CheckboxContentPresenter {

    private SetWeeklyChallengeNotifToggleUseCase weeklyChallengeToggleUseCase;

    @Inject
    public WeeklyChallengeSettingsPresenter(GetWeeklyChallengeNotifToggleUseCase weeklyChallengeNotifDataUseCase,
                                            SetWeeklyChallengeNotifToggleUseCase weeklyChallengeToggleUseCase) {
        super(R.string.game_settings_weekly_challenge_notifs, weeklyChallengeNotifDataUseCase);
        this.weeklyChallengeToggleUseCase = weeklyChallengeToggleUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        //set the opposite of current value
        checked = !checked;

        this.weeklyChallengeToggleUseCase.execute(checked, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean isSet) {
               // Adopt the value the write emits and only then update the cell, so this click's
               // only cell update happens here.
               checked = isSet;
               updateCellSafe();
            }
        });

    }

    @Override
    public int getBackgroundResource() {
        // Drawable id for this cell's background.
        return R.drawable.cell_bg_white_states;
    }
}
