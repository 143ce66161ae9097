/*
 * Settings checkbox presenter for fast play reminders: the label resource and
 * GetFastPlayRemindersUseCase go to the base class, and each click reports the old checked value
 * to SettingsTaxonomyHelper, flips the inherited checked field, redraws the cell, then hands the
 * new value to SetFastPlayRemindersUseCase.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetFastPlayRemindersUseCase;
import com.meldelix.words2.fastmode.domain.SetFastPlayRemindersUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class FastPlayRemindersSettingsPresenter extends CheckboxContentPresenter {
    private SetFastPlayRemindersUseCase setFastPlayRemindersUseCase;

    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public FastPlayRemindersSettingsPresenter(GetFastPlayRemindersUseCase gfpruc,
            SetFastPlayRemindersUseCase setFastPlayRemindersUseCase,
            SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_fastmode_notifs, gfpruc);
        this.setFastPlayRemindersUseCase = setFastPlayRemindersUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // Called before the flip, so the helper receives the state the user is leaving; if it
        // moved below the toggle it would see the new value instead.
        this.settingsTaxonomyHelper.onFastPlayReminderCheckboxClick(this.checked);

        this.checked = !this.checked;

        //Update the cell right away, before the new value is saved.
        updateCellSafe();

        // The subscriber ignores completion, errors and emitted values, so the redrawn cell keeps
        // the toggled state whatever the save reports.
        this.setFastPlayRemindersUseCase.execute(this.checked, new Subscriber<Boolean>() {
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
        // Middle-of-group background, matching this cell's place between chat or word of the day
        // and the leaderboard cell in NotificationsSettingsSection.
        return R.drawable.cell_bg_white_middle_states;
    }
}
