/*
 * Builds WatchToEarnRewardsDialogNavigator instances for a given activity. It holds four
 * providers: the rewards summary presenter factory, the exception logger, the popup manager and
 * the watch-to-earn presenter factory. create resolves each of them on every call, so every
 * navigator receives whatever those providers return at that moment, together with the activity.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WatchToEarnRewardsDialogNavigatorFactory {
  /**
   * Providers are stored instead of instances, so nothing is resolved when this factory is built.
   */
  private final Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryPresenterFactoryProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider;

  @Inject
  public WatchToEarnRewardsDialogNavigatorFactory(Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryPresenterFactoryProvider,
                                                  Provider<ExceptionLogger> exceptionLoggerProvider,
                                                  Provider<PopupManager> popupManagerProvider,
                                                  Provider<WatchToEarnRewardsDialogPresenterFactory> presenterFactoryProvider) {
    this.rewardsSummaryPresenterFactoryProvider = rewardsSummaryPresenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * The argument order is the activity, then the four resolved providers in field order;
   * WatchToEarnFetchRewardsNavigator calls this once per successful claim.
   */
  public WatchToEarnRewardsDialogNavigator create(Words2UXBaseActivity activity) {
    return new WatchToEarnRewardsDialogNavigator(activity,
                                                 rewardsSummaryPresenterFactoryProvider.get(),
                                                 exceptionLoggerProvider.get(),
                                                 popupManagerProvider.get(),
                                                 presenterFactoryProvider.get());
  }
}
