package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.dailyloginbonus.domain.GetDailyLoginBonusTotalDaysToGrandPrizeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory that builds DailyLoginBonusInfoDialogNavigator entirely from injected providers.
 * Both the activity and the grand-prize days use case are taken from the graph, not passed by a
 * caller.
 */
public final class DailyLoginBonusInfoDialogNavigator_Factory implements Factory<DailyLoginBonusInfoDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> useCaseProvider;

  public DailyLoginBonusInfoDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> useCaseProvider) {
    this.activityProvider = activityProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DailyLoginBonusInfoDialogNavigator get() {
    // Both providers are resolved on every call, so each get yields a new navigator built from the
    // current activity and use case the providers supply.
    return new DailyLoginBonusInfoDialogNavigator(activityProvider.get(), useCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. The providers stay unresolved until get runs.
   */
  public static Factory<DailyLoginBonusInfoDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> useCaseProvider) {
    return new DailyLoginBonusInfoDialogNavigator_Factory(activityProvider, useCaseProvider);
  }
}
