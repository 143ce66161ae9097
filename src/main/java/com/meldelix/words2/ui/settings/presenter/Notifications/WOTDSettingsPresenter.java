/*
 * Backs the word-of-the-day notification checkbox. A click first passes the pre-click value to the
 * taxonomy helper, then flips checked, updates the cell and writes the new value. The write's
 * emitted value is ignored, so the state set at click time stays in place.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.wordoftheday.domain.GetWOTDNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

public class WOTDSettingsPresenter extends CheckboxContentPresenter {

    private SetWOTDNotifToggleUseCase wotdToggleUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public WOTDSettingsPresenter(GetWOTDNotifToggleUseCase wotdNotifDataUseCase,
                                 SetWOTDNotifToggleUseCase wotdToggleUseCase,
                                 SettingsTaxonomyHelper taxonomyHelper) {
        super(R.string.game_settings_wotd_notifs, wotdNotifDataUseCase);
        this.wotdToggleUseCase = wotdToggleUseCase;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {

        // Called before the flip, so the helper receives the old value, e.g. false when the box is
        // being turned on.
        this.taxonomyHelper.wotdNotificationClicked(checked);

        // Flip and update together so the cell shows the new state before the write runs.
        checked = !checked;
        updateCellSafe();

        this.wotdToggleUseCase.execute(checked,new Subscriber<Boolean>() {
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

    @Override
    public int getBackgroundResource() {
        // Middle-row cell background drawable.
        return R.drawable.cell_bg_white_middle_states;
    }     
}
