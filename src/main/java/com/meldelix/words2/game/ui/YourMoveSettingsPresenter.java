/*
 * Backs the move notification checkbox row in game settings. The parent presenter gets the label
 * resource and the use case that reads the stored value, and this class keeps the use case that
 * writes it.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase;
import com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class YourMoveSettingsPresenter extends CheckboxContentPresenter {

    private SetMoveNotifToggleDataUseCase mSetMoveNotifToggleDataUseCase;

    @Inject
    public YourMoveSettingsPresenter(GetMoveNotifToggleDataUseCase getMoveNotifToggleDataUseCase,
                                     SetMoveNotifToggleDataUseCase setMoveNotifToggleDataUseCase) {
        super(R.string.game_settings_move_notifs, getMoveNotifToggleDataUseCase);
        mSetMoveNotifToggleDataUseCase = setMoveNotifToggleDataUseCase;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_top_states;
    }

    @Override
    public void onCheckBoxClicked() {
        // The cell is updated before the new value is handed to the setter use case, so the shown
        // state changes before the write is made.
        checked = !checked;
        updateCellSafe();
        mSetMoveNotifToggleDataUseCase.execute(checked);
    }

}
