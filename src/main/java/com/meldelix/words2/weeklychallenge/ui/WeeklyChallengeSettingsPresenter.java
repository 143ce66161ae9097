/*
 * Presents the weekly-challenge notification checkbox in settings. The base presenter gets the
 * label and the read use case; a click flips the box, saves the new value through the write use
 * case, then shows whatever value that use case reports back.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.weeklychallenge.domain.GetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WeeklyChallengeSettingsPresenter extends CheckboxContentPresenter {
    private SetWeeklyChallengeNotifToggleUseCase notifToggleUseCase;

    @Inject
    public WeeklyChallengeSettingsPresenter(
        GetWeeklyChallengeNotifToggleUseCase getUseCase,
        SetWeeklyChallengeNotifToggleUseCase saveUseCase) {



        super(R.string.game_settings_weekly_challenge_notifs, getUseCase);

        notifToggleUseCase = saveUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        // Flipped before the save so the new value is what gets written; applyToggleResult then
        // replaces checked with the reported result and redraws the cell.
        checked = !checked;
        this.notifToggleUseCase.execute(checked, this::applyToggleResult);
    }

    private void applyToggleResult(Boolean result) {
        this.checked = result;
        updateCellSafe();
    }


    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }
}
