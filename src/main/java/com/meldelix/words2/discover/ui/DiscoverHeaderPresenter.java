/*
 * Presenter for the discover screen header that shows a settings button in the first slot and
 * opens settings when it is tapped.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.settings.ui.SettingsNavigator;

import javax.inject.Inject;

public class DiscoverHeaderPresenter extends HeaderPresenter<Void> {

  private SettingsNavigator settingsNavigator;

  @Inject
  public DiscoverHeaderPresenter(SettingsNavigator settingsNavigator, Words2ZTrackHelper helper) {
    this.settingsNavigator = settingsNavigator;
    // Set in the constructor, so the header shows the settings button from the start.
    setHeaderButtonOne(HeaderCellButton.SETTINGS);
  }

  @Override
  public void handleButtonOneClick() {
    settingsNavigator.execute(Integer.valueOf(21));
  }
}
