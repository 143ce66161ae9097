/*
 * Settings row labelled with the manage subscriptions string. A click is handed to
 * SubscriptionsSettingsNavigator.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.R;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;

import javax.inject.Inject;

/**
 * Settings row that opens the subscriptions screen.
 */
public class SubscriptionsSettingsPresenter extends SettingsOptionWithLinkPresenter {
    private SubscriptionsSettingsNavigator navigator;

    @Inject
    public SubscriptionsSettingsPresenter(SubscriptionsSettingsNavigator navigator) {
        super(R.string.settings_manage_subscriptions);
        this.navigator = navigator;
    }

    @Override
    public void onCellClicked() {
        // null is passed as the navigator argument, so this navigation carries no input from the
        // row.
        navigator.execute(null);
    }

    @Override
    public int getBackgroundResource() {
        // Overrides the parent's background with the cell_bg_white_states drawable.
        return R.drawable.cell_bg_white_states;
    }
}
