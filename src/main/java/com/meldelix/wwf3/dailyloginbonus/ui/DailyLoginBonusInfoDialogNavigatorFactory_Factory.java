package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.wwf3.dailyloginbonus.domain.GetDailyLoginBonusTotalDaysToGrandPrizeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for DailyLoginBonusInfoDialogNavigatorFactory. It passes the use case provider
 * through unresolved, so the use case is looked up only when a navigator is created.
 */
public final class DailyLoginBonusInfoDialogNavigatorFactory_Factory implements Factory<DailyLoginBonusInfoDialogNavigatorFactory> {
  private final Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> useCaseProvider;

  public DailyLoginBonusInfoDialogNavigatorFactory_Factory(
      Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DailyLoginBonusInfoDialogNavigatorFactory get() {
    // Each call returns a new navigator factory sharing the same provider, with no caching here.
    return new DailyLoginBonusInfoDialogNavigatorFactory(useCaseProvider);
  }

  /**
   * Static counterpart of the constructor, typed as the Dagger Factory interface.
   */
  public static Factory<DailyLoginBonusInfoDialogNavigatorFactory> create(
      Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> useCaseProvider) {
    return new DailyLoginBonusInfoDialogNavigatorFactory_Factory(useCaseProvider);
  }
}
