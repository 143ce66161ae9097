/*
 * Builds W3SoloSeriesStarRewardsDialogNavigator objects for the injection graph by reading an
 * activity from the stored provider on each get call. Every call therefore yields a new navigator
 * wrapped around whatever activity the provider returns at that moment.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsDialogNavigator_Factory implements Factory<W3SoloSeriesStarRewardsDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public W3SoloSeriesStarRewardsDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public W3SoloSeriesStarRewardsDialogNavigator get() {
    return new W3SoloSeriesStarRewardsDialogNavigator(activityProvider.get());
  }

  public static Factory<W3SoloSeriesStarRewardsDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {  
    return new W3SoloSeriesStarRewardsDialogNavigator_Factory(activityProvider);
  }
}
