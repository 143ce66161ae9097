/*
 * Dagger Factory for DebugShowHouseAdPresenter. It stores Providers for the house ads manager and
 * the UX activity, and get() resolves both and constructs a new presenter on each call.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowHouseAdPresenter_Factory implements Factory<DebugShowHouseAdPresenter> {
  private final Provider<Words2HouseAdsManager> houseAdsManagerProvider;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugShowHouseAdPresenter_Factory(Provider<Words2HouseAdsManager> houseAdsManagerProvider, Provider<Words2UXBaseActivity> activityProvider) {
    this.houseAdsManagerProvider = houseAdsManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugShowHouseAdPresenter get() {
    // The manager is resolved first, then the activity, in constructor order. Which activity the
    // presenter captures depends on the provider's binding at this moment.
    return new DebugShowHouseAdPresenter(houseAdsManagerProvider.get(), activityProvider.get());
  }

  public static Factory<DebugShowHouseAdPresenter> create(Provider<Words2HouseAdsManager> houseAdsManagerProvider, Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugShowHouseAdPresenter_Factory(houseAdsManagerProvider, activityProvider);
  }
}
