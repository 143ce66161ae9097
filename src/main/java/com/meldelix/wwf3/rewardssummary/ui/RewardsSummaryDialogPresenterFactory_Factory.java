/*
 * Supplies RewardsSummaryDialogPresenterFactory to a Dagger graph. get() returns a new factory
 * holding the same provider unresolved, so item presenter factories are obtained only later, when
 * presenters are created.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsSummaryDialogPresenterFactory_Factory implements Factory<RewardsSummaryDialogPresenterFactory> {
  private final Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider;

  public RewardsSummaryDialogPresenterFactory_Factory(Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider) {
    this.itemPresenterFactoryProvider = itemPresenterFactoryProvider;
  }

  @Override
  public RewardsSummaryDialogPresenterFactory get() {
    return new RewardsSummaryDialogPresenterFactory(itemPresenterFactoryProvider);
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<RewardsSummaryDialogPresenterFactory> create(Provider<RewardsSummaryItemPresenterFactory> itemPresenterFactoryProvider) {
    return new RewardsSummaryDialogPresenterFactory_Factory(itemPresenterFactoryProvider);
  }
}
