/*
 * Header presenter for the referrals widget list that shows one settings button and, when it is
 * tapped, opens settings through the injected navigator.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.settings.ui.SettingsNavigator;

import javax.inject.Inject;

public class ReferralsWidgetHeaderPresenter extends
  HeaderPresenter<Void> {

  private SettingsNavigator settingsNavigator;

  @Inject
  public ReferralsWidgetHeaderPresenter(SettingsNavigator settingsNavigator) {
    super();
    this.settingsNavigator = settingsNavigator;
    // The button is configured here, so the header carries it from construction on.
    setHeaderButtonOne(HeaderCellButton.SETTINGS);
  }

  @Override
  public void handleButtonOneClick() {
    settingsNavigator.execute(Integer.valueOf(0));
  }

}
