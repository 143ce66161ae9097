/*
 * Settings row whose title comes from a string resource; tapping it opens the request-data screen
 * through the screen navigator.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprRequestDataSettingsPresenter extends SettingsOptionWithLinkPresenter {
    private GdprRequestDataScreenNavigator screenNavigator;

    @Inject
    GdprRequestDataSettingsPresenter(GdprRequestDataScreenNavigator screenNavigator) {
        super(R.string.gdpr_request_data_setting_entry_title);
        this.screenNavigator = screenNavigator;
    }

    @Override
    public void onCellClicked() {
        // Passes null since the navigator takes Void.
        this.screenNavigator.execute(null);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }

    @Override
    public boolean isDisabledWhenOffline() {
        // Stays enabled while offline; once opened, the request-data screen reacts to a disconnect
        // itself by showing the offline dialog.
        return false;
    }
}
