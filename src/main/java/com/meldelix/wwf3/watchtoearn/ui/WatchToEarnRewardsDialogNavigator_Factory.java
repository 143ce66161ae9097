/*
 * Dagger factory that builds a WatchToEarnRewardsDialogNavigator from five injected providers. The
 * instance method get() resolves every provider on each call and passes the results to the
 * navigator constructor, so the scoping of those providers decides whether instances are shared.
 * create() wraps the providers in a new factory for the component to hold. The static
 * newWatchToEarnRewardsDialogNavigator builds a navigator from values already in hand, with no
 * providers involved.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnRewardsDialogNavigator_Factory implements Factory<WatchToEarnRewardsDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider;

  public WatchToEarnRewardsDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider) {
    // Providers are only stored here; none is resolved until get() is called.
    this.activityProvider = activityProvider;
    this.rewardsSummaryFactoryProvider = rewardsSummaryFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public WatchToEarnRewardsDialogNavigator get() {
    // Each call builds a new navigator. Argument order must match the navigator constructor:
    // activity, rewards summary factory, exception logger, popup manager, presenter factory.
    return new WatchToEarnRewardsDialogNavigator(
        activityProvider.get(), rewardsSummaryFactoryProvider.get(), exceptionLoggerProvider.get(), popupManagerProvider.get(), presenterFactoryProvider.get());
  }

  public static Factory<WatchToEarnRewardsDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider) {
    // Wraps the five providers without resolving any of them.
    return new WatchToEarnRewardsDialogNavigator_Factory(activityProvider, rewardsSummaryFactoryProvider, exceptionLoggerProvider, popupManagerProvider, presenterFactoryProvider);
  }

  public static WatchToEarnRewardsDialogNavigator newWatchToEarnRewardsDialogNavigator(
      Words2UXBaseActivity activity, RewardsSummaryDialogPresenterFactory rewardsSummaryFactory,
      ExceptionLogger exceptionLogger, PopupManager popupManager,
      WatchToEarnRewardsDialogPresenterFactory presenterFactory) {
    // Same constructor call as get(), but with ready values instead of providers.
    return new WatchToEarnRewardsDialogNavigator(
        activity, rewardsSummaryFactory, exceptionLogger, popupManager, presenterFactory);
  }
}
