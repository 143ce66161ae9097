/*
 * Header cell for the Discover list with a settings button in slot one and a refresh button in
 * slot two. Slot one opens settings. Slot two acts only when an interactor is attached: it counts
 * the click, records the interaction time on the DiscoverManager singleton, and then asks the
 * interactor to refresh.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.navigators.SettingsNavigator;

import javax.inject.Inject;

public class DiscoverHeaderPresenter extends HeaderPresenter<DiscoverHeaderPresenter$Interactor> {

  private Words2ZTrackHelper mTrackHelper;
  private SettingsNavigator settingsNavigator;

  @Inject
  public DiscoverHeaderPresenter(SettingsNavigator settingsNavigator , Words2ZTrackHelper trackHelper) {
    super();
    this.settingsNavigator = settingsNavigator;
    setHeaderButtonOne(HeaderPresenter$HeaderCellButton.SETTINGS);
    setHeaderButtonTwo(HeaderPresenter$HeaderCellButton.REFRESH);
    mTrackHelper = trackHelper;
  }

  @Override
  public void handleButtonOneClick() {
    settingsNavigator.execute(1);
  }

  @Override
  public void handleButtonTwoClick() {
    DiscoverHeaderPresenter$Interactor interactor = getInteractor();
    if (interactor != null) {
      mTrackHelper.countFlowsDiscoverRefreshClick();
      DiscoverManager.getInstance().logLastInteractionTime(false);
      interactor.onDiscoverRefreshClicked();
    }
  }
}
