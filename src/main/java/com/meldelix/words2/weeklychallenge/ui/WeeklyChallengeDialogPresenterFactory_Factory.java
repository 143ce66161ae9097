/*
 * Builds a WeeklyChallengeDialogPresenterFactory from ten held providers, one for each @Provided
 * dependency of WeeklyChallengeDialogPresenter's constructor and in the same order. get() passes
 * the Provider objects themselves, not values taken from them, so no dependency is resolved here.
 * Each presenter factory can therefore fetch dependencies whenever it creates a presenter. The
 * static create() only wraps the providers in a new instance of this class.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeDialogPresenterFactory_Factory implements Factory<WeeklyChallengeDialogPresenterFactory> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;

  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Maps to the presenter's W2BadgeEOSConfig argument, which the presenter reads only once, in its
   * constructor, to get the badge feature flag.
   */
  private final Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  /**
   * Maps to the presenter's PopupManager argument, which onClose notifies when the dialog is
   * dismissed.
   */
  private final Provider<PopupManager> popupManagerProvider;

  /**
   * The providers are stored as given, and none of them is queried during construction.
   */
  public WeeklyChallengeDialogPresenterFactory_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.badgeEOSConfigProvider = badgeEOSConfigProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public WeeklyChallengeDialogPresenterFactory get() {
    // Each call creates a new presenter factory. The provider order here has to match that
    // factory's constructor, which in turn follows the order of the presenter's @Provided
    // parameters.
    return new WeeklyChallengeDialogPresenterFactory(trackHelperProvider, badgeCaseNavigatorFactoryProvider, settingsNavigatorFactoryProvider, weeklyChallengeManagerProvider, goalPresenterFactoryProvider, userCenterProvider, badgeEOSConfigProvider, economyManagerProvider, economyEOSConfigProvider, popupManagerProvider);
  }

  /**
   * Equivalent to calling the constructor directly, and exposed as a static method that returns
   * the Factory interface type.
   */
  public static Factory<WeeklyChallengeDialogPresenterFactory> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new WeeklyChallengeDialogPresenterFactory_Factory(trackHelperProvider, badgeCaseNavigatorFactoryProvider, settingsNavigatorFactoryProvider, weeklyChallengeManagerProvider, goalPresenterFactoryProvider, userCenterProvider, badgeEOSConfigProvider, economyManagerProvider, economyEOSConfigProvider, popupManagerProvider);
  }
}
