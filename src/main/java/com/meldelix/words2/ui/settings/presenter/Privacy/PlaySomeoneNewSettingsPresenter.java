/*
 * Backs the "play someone new" checkbox. Turning it on calls the taxonomy helper, flips, updates
 * the cell and writes true. A false result from the write flips the value back. Turning it off
 * leaves checked unchanged and opens a navigator with this presenter as listener. That navigator
 * can later call onPlaySomeoneNewDisable, which sets checked to false.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.PlaySomeoneNewSettingsNavigator;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.discover.domain.GetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The listener interface lets the presenter pass itself to its navigator.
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
        // Checked branch: no flip. The cell is updated and the navigator takes over, reporting
        // back via onPlaySomeoneNewDisable.
        if(checked){
            updateCellSafe();
            this.playSomeoneNewNavigator.execute(this);
        }else {

                // The helper is called only on the enabling path, before the flip.
                taxonomyHelper.discoverEnabled();
                //set the opposite of existing value
                checked = ! checked;

                updateCellSafe();

                // Writes the flipped value, e.g. false became true, so true is sent.
                this.playSomeoneNewToggleUseCase.execute(checked, new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a false result is acted on. It reverts the optimistic flip, e.g.
                        // true back to false, and updates the cell again. A true result leaves the
                        // state as is.
                        if(!aBoolean){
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

    @Override
    public void onPlaySomeoneNewDisable() {
        // Sets false directly. It does not update the cell or write the value itself.
        checked = false;
    }
}
