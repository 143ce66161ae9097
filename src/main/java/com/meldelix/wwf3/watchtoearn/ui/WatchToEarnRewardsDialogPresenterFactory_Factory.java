/*
 * Dagger factory for WatchToEarnRewardsDialogPresenterFactory. Unlike the navigator factory, get()
 * forwards the providers themselves instead of resolved values, so the three dependencies are
 * first resolved only when WatchToEarnRewardsDialogPresenterFactory.create builds a presenter.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryItemPresenterFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnRewardsDialogPresenterFactory_Factory implements Factory<WatchToEarnRewardsDialogPresenterFactory> {
  private final Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider;

  private final Provider<WatchToEarnManager> managerProvider;

  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;

  public WatchToEarnRewardsDialogPresenterFactory_Factory(
      Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider,
      Provider<WatchToEarnManager> managerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider) {
    this.itemPresenterFactoryProvider = itemPresenterFactoryProvider;
    this.managerProvider = managerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public WatchToEarnRewardsDialogPresenterFactory get() {
    // Each call returns a new presenter factory that shares the same three providers.
    return new WatchToEarnRewardsDialogPresenterFactory(itemPresenterFactoryProvider, managerProvider, taxonomyHelperProvider);
  }

  public static Factory<WatchToEarnRewardsDialogPresenterFactory> create(
      Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider,
      Provider<WatchToEarnManager> managerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider) {
    // Wraps the providers without resolving any of them.
    return new WatchToEarnRewardsDialogPresenterFactory_Factory(itemPresenterFactoryProvider, managerProvider, taxonomyHelperProvider);
  }
}
