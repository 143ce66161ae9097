/*
 * Settings checkbox presenter for notification sounds: the label and
 * GetNotificationsSoundsSettingsUseCase go to the base class, and a click flips the inherited
 * checked field, redraws the cell, then saves through SetNotificationsSoundsSettingsUseCase.
 * Unlike the sibling presenters, it makes no SettingsTaxonomyHelper call.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.pushnotification.domain.GetNotificationsSoundsSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetNotificationsSoundsSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class NotificationSoundsSettingsPresenter extends CheckboxContentPresenter {
    private SetNotificationsSoundsSettingsUseCase setNotificationsSoundsSettingsUseCase;

    @Inject
    public NotificationSoundsSettingsPresenter(GetNotificationsSoundsSettingsUseCase gnssuc,
            SetNotificationsSoundsSettingsUseCase setNotificationsSoundsSettingsUseCase) {
        super(R.string.game_settings_sounds_notifs, gnssuc);
        this.setNotificationsSoundsSettingsUseCase = setNotificationsSoundsSettingsUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        this.checked = !this.checked;

        //Update the cell right away, before the new value is saved.
        updateCellSafe();

        // The saved value is the already flipped one, and the subscriber does nothing with
        // completion, errors or results, so the cell is not refreshed again.
        this.setNotificationsSoundsSettingsUseCase.execute(this.checked, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Boolean isEnabled) {}
        });
    }

    @Override
    public int getBackgroundResource() {
        // Top-of-group background, so this cell is drawn as the first row of its group.
        return R.drawable.cell_bg_white_top_states;
    }
}
