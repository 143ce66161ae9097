/*
 * Creates RewardsSummaryDialogNavigator instances for an activity known only at call time. It
 * pairs that activity with the presenter factory, exception logger and popup manager supplied by
 * injection.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RewardsSummaryDialogNavigatorFactory {
  private final Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  @Inject
  public RewardsSummaryDialogNavigatorFactory(Provider<RewardsSummaryDialogPresenterFactory> presenterFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Each call resolves all three providers again, so every navigator gets whatever instances the
   * providers hand out at that moment. The activity is passed straight through and never cached
   * here.
   */
  public RewardsSummaryDialogNavigator create(Words2UXBaseActivity activity) {
    return new RewardsSummaryDialogNavigator(activity, presenterFactoryProvider.get(), exceptionLoggerProvider.get(), popupManagerProvider.get());
  }
}
