/*
 * Drives the play someone new checkbox. CheckboxContentPresenter receives the label and
 * GetPlaySomeoneNewNotifUseCase. A click either turns the setting on through
 * SetPlaySomeoneNewNotifUseCase or hands the opt-out to PlaySomeoneNewSettingsNavigator. The class
 * implements DiscoverListener, so the navigator can clear the flag and redraw after a stored
 * opt-out.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.GetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Checkbox row for play someone new. Turning it on is applied at once; turning it off goes through
 * a confirmation dialog and changes the flag only when the navigator reports the opt-out.
 */
public class PlaySomeoneNewSettingsPresenter extends CheckboxContentPresenter implements DiscoverListener {

    private SettingsTaxonomyHelper taxonomyHelper;
    private PlaySomeoneNewSettingsNavigator playSomeoneNewNavigator;
    private SetPlaySomeoneNewNotifUseCase playSomeoneNewToggleUseCase;

    @Inject
    public PlaySomeoneNewSettingsPresenter(GetPlaySomeoneNewNotifUseCase getPlaySomeoneNewNotifUseCase,
                                           SetPlaySomeoneNewNotifUseCase playSomeoneNewToggleUseCase,
                                           SettingsTaxonomyHelper settingsTaxonomyHelper,
                                           PlaySomeoneNewSettingsNavigator playSomeoneNewNavigator) {
        super(R.string.discover_play_someone_new, getPlaySomeoneNewNotifUseCase);
        this.playSomeoneNewToggleUseCase = playSomeoneNewToggleUseCase;
        this.taxonomyHelper = settingsTaxonomyHelper;
        this.playSomeoneNewNavigator = playSomeoneNewNavigator;
    }

    @Override
    public void onCheckBoxClicked() {
        // Unchecking is handed to the navigator with this presenter as listener. The box stays
        // checked here.
        if (checked) {
            // Redraws with the flag still true before the dialog opens.
            updateCellSafe();
            this.playSomeoneNewNavigator.execute(this);
        } else {
            // Logged only when switching on.
            taxonomyHelper.discoverEnabled();
            // Optimistic flip: false becomes true, and the cell redraws before the store runs with
            // true.
            checked = !checked;
            updateCellSafe();

            this.playSomeoneNewToggleUseCase.execute(checked, new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Boolean succeeded) {
                    // A failed store undoes the optimistic flip.
                    if (!succeeded) {
                        // For example, a failed enable turns true back to false and redraws.
                        checked = !checked;
                        updateCellSafe();
                    }
                }
            });
        }
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    /**
     * Called by the navigator once the opt-out is stored; the navigator redraws the cell.
     */
    @Override
    public void onPlaySomeoneNewDisable() {
        // No redraw here. updateCellSafe, which the navigator calls next, is inherited from
        // CheckboxContentPresenter and satisfies the other DiscoverListener method.
        checked = false;
    }
}
