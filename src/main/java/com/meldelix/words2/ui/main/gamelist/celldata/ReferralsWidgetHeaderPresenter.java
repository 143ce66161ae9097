/*
 * Header cell for the referrals widget. Its header resource comes from the referrals manager at
 * construction, and its first header button is the settings button, which opens settings through
 * the settings navigator.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import javax.inject.Inject;

public class ReferralsWidgetHeaderPresenter extends HeaderPresenter<Void> {
    private SettingsNavigator settingsNavigator;

    @Inject
    public ReferralsWidgetHeaderPresenter(W2ReferralsManager referralsManager, SettingsNavigator settingsNavigator) {
        super(referralsManager.getWidgetHeaderResource());
        this.settingsNavigator = settingsNavigator;

        setHeaderButtonOne(HeaderPresenter$HeaderCellButton.SETTINGS);
    }

    @Override
    public void handleButtonOneClick() {
        settingsNavigator.execute(0);
    }
}
