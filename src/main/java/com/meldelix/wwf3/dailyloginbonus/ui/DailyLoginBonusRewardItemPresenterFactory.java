/*
 * Each create call pairs one DailyLoginBonusCalendarDayData with six dependencies, giving one
 * presenter for each day data passed. The day data is the only per-call value and goes first in
 * the presenter constructor, followed by the providers' results in field order.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.StartDailyLoginBonusFlowUseCase;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds DailyLoginBonusRewardItemPresenter objects (the form AutoFactory gives). The provided dependencies are fetched from their
 * providers on every create call, while the caller supplies the rest.
 */
public final class DailyLoginBonusRewardItemPresenterFactory {
  private final Provider<DailyLoginBonusManager> managerProvider;
  private final Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider;
  private final Provider<ImageLoaderManager> imageLoaderProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * Only stores the providers, and nothing is fetched until create.
   */
  @Inject
  public DailyLoginBonusRewardItemPresenterFactory(Provider<DailyLoginBonusManager> managerProvider, Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<EconomyManager> economyManagerProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    this.managerProvider = managerProvider;
    this.startFlowUseCaseProvider = startFlowUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  /**
   * data is passed on as given, with no null check here.
   */
  public DailyLoginBonusRewardItemPresenter create(DailyLoginBonusCalendarDayData data) {
    // The argument order must match the presenter constructor, and the seven types all differ, so
    // a swap fails to compile. A Provider bound without a scope returns a fresh instance on every
    // get, so unscoped dependencies are not shared between presenters.
    return new DailyLoginBonusRewardItemPresenter(data, managerProvider.get(), startFlowUseCaseProvider.get(), imageLoaderProvider.get(), economyManagerProvider.get(), taxonomyHelperProvider.get(), installTrackerProvider.get());
  }
}
