/*
 * Builds the AutoFactory factory for the reward item presenter on behalf of Dagger. It keeps one
 * Provider for each @Provided dependency of the presenter. The day data is left out because
 * callers pass it in for each day. get() hands over the providers themselves rather than
 * instances, so the built factory decides when each dependency is looked up.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.StartDailyLoginBonusFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusRewardItemPresenterFactory_Factory implements Factory<DailyLoginBonusRewardItemPresenterFactory> {
  private final Provider<DailyLoginBonusManager> managerProvider;

  private final Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * Only stores the providers and does not call get() on any of them, so building this object
   * resolves no dependency.
   */
  public DailyLoginBonusRewardItemPresenterFactory_Factory(Provider<DailyLoginBonusManager> managerProvider, Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<EconomyManager> economyManagerProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    this.managerProvider = managerProvider;
    this.startFlowUseCaseProvider = startFlowUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  @Override
  public DailyLoginBonusRewardItemPresenterFactory get() {
    // Each call makes a new factory that shares the same provider objects, so factories obtained
    // separately still draw from the same bindings.
    return new DailyLoginBonusRewardItemPresenterFactory(managerProvider, startFlowUseCaseProvider, imageLoaderProvider, economyManagerProvider, taxonomyHelperProvider, installTrackerProvider);
  }

  /**
   * Static entry point that wraps the six providers in this class. It has the same parameter order
   * as the constructor, and a swapped argument of matching type would not be caught.
   */
  public static Factory<DailyLoginBonusRewardItemPresenterFactory> create(Provider<DailyLoginBonusManager> managerProvider, Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<EconomyManager> economyManagerProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    return new DailyLoginBonusRewardItemPresenterFactory_Factory(managerProvider, startFlowUseCaseProvider, imageLoaderProvider, economyManagerProvider, taxonomyHelperProvider, installTrackerProvider);
  }
}
