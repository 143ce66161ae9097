/*
 * Dagger factory for WatchToEarnRewardsDialogNavigatorFactory. It holds the four providers and
 * passes them along unresolved, so dependencies are looked up only when that factory's create
 * runs. The providers keep one order in the fields, the constructor, get and create: rewards
 * summary presenter factory, exception logger, popup manager, watch-to-earn presenter factory.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnRewardsDialogNavigatorFactory_Factory implements Factory<WatchToEarnRewardsDialogNavigatorFactory> {
  private final Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryPresenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public WatchToEarnRewardsDialogNavigatorFactory_Factory(Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryPresenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider, Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider) {
    this.rewardsSummaryPresenterFactoryProvider = rewardsSummaryPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public WatchToEarnRewardsDialogNavigatorFactory get() {
    // Each call yields a new factory that shares the same four providers.
    return new WatchToEarnRewardsDialogNavigatorFactory(rewardsSummaryPresenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider, presenterFactoryProvider);
  }

  /**
   * Static entry point that takes the same four providers in constructor order and wraps them in a
   * new factory.
   */
  public static Factory<WatchToEarnRewardsDialogNavigatorFactory> create(Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryPresenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider, Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider) {
    return new WatchToEarnRewardsDialogNavigatorFactory_Factory(rewardsSummaryPresenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider, presenterFactoryProvider);
  }
}
