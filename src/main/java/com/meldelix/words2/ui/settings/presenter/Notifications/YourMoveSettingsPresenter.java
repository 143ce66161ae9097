/*
 * Backs the "your move" notification checkbox. A click flips checked, updates the cell and writes
 * the new value. The write's result is ignored. The label string and read use case go to the
 * superclass.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase;
import com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class YourMoveSettingsPresenter extends CheckboxContentPresenter {

    private SetMoveNotifToggleDataUseCase moveToggleUseCase;


    @Inject
    public YourMoveSettingsPresenter(GetMoveNotifToggleDataUseCase moveNotifToggleDataUseCase,
                                     SetMoveNotifToggleDataUseCase moveToggleUseCase) {
        super(R.string.game_settings_move_notifs, moveNotifToggleDataUseCase);
        this.moveToggleUseCase = moveToggleUseCase;

    }

    @Override
    public void onCheckBoxClicked() {

        // Flip first so the update and the write both use the new state, e.g. true becomes false
        // and false is written.
        checked = !checked;
        updateCellSafe();

        this.moveToggleUseCase.execute(checked, new Subscriber<Boolean>() {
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
        // Top-edge cell background drawable.
        return R.drawable.cell_bg_white_top_states;
    }
}
