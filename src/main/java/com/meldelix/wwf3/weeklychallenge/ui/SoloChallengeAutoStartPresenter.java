/*
 * Drives the settings checkbox for the solo challenge auto-start option. The base presenter gets
 * the label string and the getter use case. A click flips the local checked flag and passes the
 * new value to the setter use case, whose callback then overwrites the flag and redraws the cell.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.weeklychallenge.domain.GetSoloChallengeAutoStartUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.SetSoloChallengeAutoStartUseCase;

import javax.inject.Inject;

public class SoloChallengeAutoStartPresenter extends CheckboxContentPresenter {
    private SetSoloChallengeAutoStartUseCase setAutoStartUseCase;

    @Inject
    public SoloChallengeAutoStartPresenter(GetSoloChallengeAutoStartUseCase getAutoStartUseCase,
                                           SetSoloChallengeAutoStartUseCase setAutoStartUseCase) {
        super(R.string.game_settings_weekly_challenge_auto_start, getAutoStartUseCase);
        this.setAutoStartUseCase = setAutoStartUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        checked = !checked;
        // Optimistically toggle; the stored value is applied once the use case reports back.
        setAutoStartUseCase.execute(checked, this::applyAutoStart);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }

    /**
     * Callback from the setter use case: the value it reports replaces the optimistically toggled
     * flag before the cell is redrawn, so the checkbox ends up showing what the use case returned,
     * not what the click guessed.
     */
    private void applyAutoStart(boolean autoStart) {
        checked = autoStart;
        updateCellSafe();
    }
}
