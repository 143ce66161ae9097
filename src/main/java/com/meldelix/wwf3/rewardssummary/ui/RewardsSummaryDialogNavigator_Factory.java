/*
 * Builds RewardsSummaryDialogNavigator for a Dagger graph when the activity itself can be
 * injected, unlike the activity-taking create() of RewardsSummaryDialogNavigatorFactory. Four
 * providers are stored. Every get() resolves each of them, including the activity, and then calls
 * the navigator's constructor.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsSummaryDialogNavigator_Factory implements Factory<RewardsSummaryDialogNavigator> {
  /**
   * Unlike the other three providers, this one supplies the runtime activity. The navigator is
   * therefore bound to whatever activity the graph exposes at the moment get() is called.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public RewardsSummaryDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider) {
    this.activityProvider = activityProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public RewardsSummaryDialogNavigator get() {
    return new RewardsSummaryDialogNavigator(activityProvider.get(), presenterFactoryProvider.get(), exceptionLoggerProvider.get(), popupManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; no provider is resolved until get().
   */
  public static Factory<RewardsSummaryDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider) {
    return new RewardsSummaryDialogNavigator_Factory(activityProvider, presenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider);
  }
}
