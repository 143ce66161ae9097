/*
 * Builds a WeeklyChallengeManager for Dagger out of nine injected providers, one for each
 * constructor parameter. get() caches nothing: each call reads every provider in
 * constructor-parameter order and constructs a new manager. create() is a static entry point that
 * does the same as the constructor but returns the result as a Factory.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds a provider for one WeeklyChallengeManager constructor argument, in the same
 * order as the constructor's parameters.
 */
public final class WeeklyChallengeManager_Factory implements Factory<WeeklyChallengeManager> {
  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<IWeeklyChallengeDialogPresenterFactory> dialogFactoryProvider;

  private final Provider<WeeklyChallengeEOSConfig> eosConfigProvider;

  /**
   * Supplies the value for the constructor's "should_show_ads" boolean; the boxed Boolean is
   * unboxed when get() passes it along.
   */
  private final Provider<Boolean> shouldShowAdsProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory> goalFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the providers; none is read until get() is called.
   */
  public WeeklyChallengeManager_Factory(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<IWeeklyChallengeDialogPresenterFactory> dialogFactoryProvider,
      Provider<WeeklyChallengeEOSConfig> eosConfigProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
    this.goalFactoryProvider = goalFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public WeeklyChallengeManager get() {
    // The argument order must match WeeklyChallengeManager's constructor exactly, because several
    // parameters could be mixed up if they were reordered.
    return new WeeklyChallengeManager(
        challengeManagerProvider.get(),
        eventBusProvider.get(),
        economyConfigProvider.get(),
        badgeConfigProvider.get(),
        dialogFactoryProvider.get(),
        eosConfigProvider.get(),
        shouldShowAdsProvider.get(),
        goalFactoryProvider.get(),
        popupManagerProvider.get());
  }

  /**
   * Passes the providers straight through to the constructor and returns the result typed as
   * Factory<WeeklyChallengeManager>.
   */
  public static Factory<WeeklyChallengeManager> create(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<IWeeklyChallengeDialogPresenterFactory> dialogFactoryProvider,
      Provider<WeeklyChallengeEOSConfig> eosConfigProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new WeeklyChallengeManager_Factory(
        challengeManagerProvider,
        eventBusProvider,
        economyConfigProvider,
        badgeConfigProvider,
        dialogFactoryProvider,
        eosConfigProvider,
        shouldShowAdsProvider,
        goalFactoryProvider,
        popupManagerProvider);
  }
}
