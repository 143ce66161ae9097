/*
 * Dagger factory that builds W3WeeklyChallengeDialogPresenterFactory, the AutoFactory-generated
 * creator that implements IWeeklyChallengeDialogPresenterFactory. It holds one provider for each
 * of the eleven @Provided presenter dependencies, in the presenter constructor's order, from the
 * tracking helper to the popup manager. get() passes the providers themselves to a new presenter
 * factory. The taxonomy, isInfoAllowed and usePromoCodeSkin are left out because the caller
 * supplies them for each presenter.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WeeklyChallengeDialogPresenterFactory_Factory implements Factory<W3WeeklyChallengeDialogPresenterFactory> {
  /**
   * The tracking helper comes first, as in the presenter constructor; the remaining fields follow
   * that same parameter order.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;

  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * The presenter's base class reads the economy config in setupRewards to decide whether the
   * reward type use case is called at all.
   */
  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  /**
   * The reward type use case is the only dependency the presenter keeps for itself; all the others
   * go to its base class.
   */
  private final Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the eleven providers; none of them is queried during construction.
   */
  public W3WeeklyChallengeDialogPresenterFactory_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public W3WeeklyChallengeDialogPresenterFactory get() {
    // Each call builds a new presenter factory that receives the providers unchanged, so no
    // dependency value is taken here.
    return new W3WeeklyChallengeDialogPresenterFactory(trackHelperProvider, badgeCaseNavigatorFactoryProvider, settingsNavigatorFactoryProvider, weeklyChallengeManagerProvider, goalPresenterFactoryProvider, userCenterProvider, economyManagerProvider, economyConfigProvider, badgeConfigProvider, rewardTypeUseCaseProvider, popupManagerProvider);
  }

  /**
   * Static entry point that takes the same eleven providers, in the same order as the constructor.
   */
  public static Factory<W3WeeklyChallengeDialogPresenterFactory> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new W3WeeklyChallengeDialogPresenterFactory_Factory(trackHelperProvider, badgeCaseNavigatorFactoryProvider, settingsNavigatorFactoryProvider, weeklyChallengeManagerProvider, goalPresenterFactoryProvider, userCenterProvider, economyManagerProvider, economyConfigProvider, badgeConfigProvider, rewardTypeUseCaseProvider, popupManagerProvider);
  }
}
