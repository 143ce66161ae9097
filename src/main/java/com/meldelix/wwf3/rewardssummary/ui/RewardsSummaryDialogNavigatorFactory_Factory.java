/*
 * Lets a Dagger graph obtain RewardsSummaryDialogNavigatorFactory. The three providers are kept as
 * given and passed unresolved to each new factory, so no dependency is created until that
 * factory's create() runs.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsSummaryDialogNavigatorFactory_Factory implements Factory<RewardsSummaryDialogNavigatorFactory> {
  private final Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public RewardsSummaryDialogNavigatorFactory_Factory(Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public RewardsSummaryDialogNavigatorFactory get() {
    // Hands over the providers themselves rather than calling get() on them, which keeps
    // resolution per navigator instead of per factory. Each call returns a new factory object.
    return new RewardsSummaryDialogNavigatorFactory(presenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor; nothing is resolved here.
   */
  public static Factory<RewardsSummaryDialogNavigatorFactory> create(Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider) {
    return new RewardsSummaryDialogNavigatorFactory_Factory(presenterFactoryProvider, exceptionLoggerProvider, popupManagerProvider);
  }
}
