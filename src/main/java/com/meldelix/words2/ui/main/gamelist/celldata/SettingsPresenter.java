/*
 * Settings cell whose tap opens settings through the navigator with a null argument. It turns off
 * the offline overlay that the base class enables by default, so the cell is never shaded when
 * offline.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.SettingsViewHolder;

import javax.inject.Inject;

public class SettingsPresenter extends RecyclerViewPresenter<Void> implements SettingsViewHolder.Presenter {
    private SettingsNavigator settingsNavigator;

    @Inject
    public SettingsPresenter(SettingsNavigator settingsNavigator) {
        super(SettingsViewHolder.class);
        this.showOverlayWhenOffline = false;

        this.settingsNavigator = settingsNavigator;
    }

    @Override
    public void onCellClicked() {
        settingsNavigator.execute(null);
    }
}
