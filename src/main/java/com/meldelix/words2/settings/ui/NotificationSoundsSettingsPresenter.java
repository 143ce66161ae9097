/*
 * A settings checkbox cell for notification sounds. The parent presenter receives the label string
 * and the get use case, and this class writes each toggle back through the set use case.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.pushnotification.domain.GetNotificationsSoundsSettingsUseCase;
import com.meldelix.words2.settings.domain.SetNotificationsSoundsSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class NotificationSoundsSettingsPresenter extends CheckboxContentPresenter {

    private SetNotificationsSoundsSettingsUseCase setNotificationsSoundsUseCase;

    @Inject
    public NotificationSoundsSettingsPresenter(GetNotificationsSoundsSettingsUseCase gnssuc, SetNotificationsSoundsSettingsUseCase setNotificationsSoundsUseCase) {
        super(R.string.game_settings_sounds_notifs, gnssuc);

        this.setNotificationsSoundsUseCase = setNotificationsSoundsUseCase;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCheckBoxClicked() {
        // The cell is redrawn from the flipped value first, and then that same value is passed to
        // the set use case.
        checked = !checked;
        updateCellSafe();
        this.setNotificationsSoundsUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_top_states;
    }
}
