/*
 * Supplies ready-built reward item presenters to Dagger. Unlike the AutoFactory route, it also
 * takes the day data from a provider. Every get() resolves all seven providers once, in the
 * presenter's constructor parameter order, and builds a new presenter from the results. Because
 * the presenter computes its state while it is being constructed, each instance shows the
 * manager's state at the moment get() is called.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.StartDailyLoginBonusFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider for each presenter constructor argument, with the day data first to match the
 * constructor.
 */
public final class DailyLoginBonusRewardItemPresenter_Factory implements Factory<DailyLoginBonusRewardItemPresenter> {
  private final Provider<DailyLoginBonusCalendarDayData> dayDataProvider;

  private final Provider<DailyLoginBonusManager> managerProvider;

  private final Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public DailyLoginBonusRewardItemPresenter_Factory(Provider<DailyLoginBonusCalendarDayData> dayDataProvider, Provider<DailyLoginBonusManager> managerProvider, Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<EconomyManager> economyManagerProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    this.dayDataProvider = dayDataProvider;
    this.managerProvider = managerProvider;
    this.startFlowUseCaseProvider = startFlowUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  @Override
  public DailyLoginBonusRewardItemPresenter get() {
    // Calls each provider again on every invocation, so unscoped bindings such as the day data can
    // give a different instance each time. The arguments must stay in the presenter's constructor
    // order, since several neighbouring types would otherwise be passed into the wrong parameter.
    return new DailyLoginBonusRewardItemPresenter(dayDataProvider.get(), managerProvider.get(), startFlowUseCaseProvider.get(), imageLoaderProvider.get(), economyManagerProvider.get(), taxonomyHelperProvider.get(), installTrackerProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in this class without resolving any of them.
   */
  public static Factory<DailyLoginBonusRewardItemPresenter> create(Provider<DailyLoginBonusCalendarDayData> dayDataProvider, Provider<DailyLoginBonusManager> managerProvider, Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<EconomyManager> economyManagerProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    return new DailyLoginBonusRewardItemPresenter_Factory(dayDataProvider, managerProvider, startFlowUseCaseProvider, imageLoaderProvider, economyManagerProvider, taxonomyHelperProvider, installTrackerProvider);
  }
}
