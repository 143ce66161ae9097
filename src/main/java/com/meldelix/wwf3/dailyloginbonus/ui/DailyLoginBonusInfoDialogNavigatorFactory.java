/*
 * Builds a DailyLoginBonusInfoDialogNavigator for a given activity. The grand-prize days use case
 * is pulled from its Provider on each create call, so instances are not shared by this class.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.dailyloginbonus.domain.GetDailyLoginBonusTotalDaysToGrandPrizeUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyLoginBonusInfoDialogNavigatorFactory {
  private final Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> useCaseProvider;

  @Inject
  public DailyLoginBonusInfoDialogNavigatorFactory(
      Provider<GetDailyLoginBonusTotalDaysToGrandPrizeUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * The activity comes from the caller and the use case is resolved fresh from the provider for
   * each navigator.
   */
  public DailyLoginBonusInfoDialogNavigator create(Words2UXBaseActivity activity) {
    return new DailyLoginBonusInfoDialogNavigator(activity, useCaseProvider.get());
  }
}
