/*
 * Builds a GrantableMysteryBoxNavigator for whatever activity is given at call time. It hands the
 * navigator the daily drip and daily login bonus flow-finished use cases, the mystery box manager,
 * the economy and custom tile configs, a factory for open-box navigators and the connectivity
 * manager. It keeps no state besides its providers, so it can be injected once and called for each
 * activity.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates GrantableMysteryBoxNavigators for an activity passed in at call time. Dependencies are held as
 * providers and read when create is called.
 */
public final class GrantableMysteryBoxNavigatorFactory {
  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

  private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  /**
   * The navigator is handed a factory, not a navigator. This class never builds an
   * OpenMysteryBoxNavigator itself.
   */
  private final Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  @Inject
  public GrantableMysteryBoxNavigatorFactory(
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider) {
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
    this.dailyLoginBonusFlowFinishedUseCaseProvider = dailyLoginBonusFlowFinishedUseCaseProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.openMysteryBoxNavigatorFactoryProvider = openMysteryBoxNavigatorFactoryProvider;
    this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
  }

  /**
   * Every call reads each provider again. Whether two navigators share instances follows from how
   * the bindings are scoped, not from this class; the activity is passed through unchecked.
   */
  public GrantableMysteryBoxNavigator create(Words2UXBaseActivity activity) {
    // Arguments follow the navigator constructor's order: the activity, the two use cases, the
    // manager, the two configs, the open-box factory, and last the connectivity manager.
    return new GrantableMysteryBoxNavigator(
        activity,
        dailyDripFlowFinishedUseCaseProvider.get(),
        dailyLoginBonusFlowFinishedUseCaseProvider.get(),
        mysteryBoxManagerProvider.get(),
        economyEOSConfigProvider.get(),
        customTileEOSConfigProvider.get(),
        openMysteryBoxNavigatorFactoryProvider.get(),
        words2ConnectivityManagerProvider.get());
  }
}
