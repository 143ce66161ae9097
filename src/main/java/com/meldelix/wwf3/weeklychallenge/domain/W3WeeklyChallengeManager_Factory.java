/*
 * Dagger factory for W3WeeklyChallengeManager. It keeps fourteen providers, one per constructor
 * argument, in the same order as the constructor. Each get() pulls a value from every provider and
 * calls the constructor, and that constructor opens the manager's three stream subscriptions. The
 * factory keeps no instance of its own, so each get() builds a new manager; any single shared
 * instance under the class's @Singleton scope depends on the component that wraps this factory.
 * The static create method only forwards the providers.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeCompletionDialogPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WeeklyChallengeManager_Factory implements Factory<W3WeeklyChallengeManager> {
  /**
   * The first nine providers feed the arguments that the manager hands to its parent class. The
   * remaining five, plus the popup manager that also goes to the parent, cover the subclass-only
   * dependencies.
   */
  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  /**
   * Provides the weekly challenge dialog presenter factory passed to the parent constructor. It is
   * distinct from the completion dialog presenter factory further down.
   */
  private final Provider<W3WeeklyChallengeDialogPresenterFactory>
      dialogPresenterFactoryProvider;

  private final Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider;

  private final Provider<Boolean> shouldShowAdsProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory>
      goalPresenterFactoryProvider;

  /**
   * Its config flags gate the drawer and game list cells before any parent logic runs.
   */
  private final Provider<DailyGoalsEOSConfig> dailyGoalsConfigProvider;

  /**
   * Supplies the claimable manager whose received and claimed streams the manager subscribes to in
   * its constructor.
   */
  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<RefreshInventoryItemsUseCase> refreshInventoryUseCaseProvider;

  /**
   * Provides the factory used instead of the parent's dialog presenter while a mystery box
   * claimable is pending.
   */
  private final Provider<W3WeeklyChallengeCompletionDialogPresenterFactory>
      completionDialogPresenterFactoryProvider;

  /**
   * Supplies the repository whose challenge-completed stream drives the manager's inventory
   * refresh.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  /**
   * Popup manager is the last constructor argument, even though it is passed to the parent
   * together with the first eight.
   */
  private final Provider<PopupManager> popupManagerProvider;

  public W3WeeklyChallengeManager_Factory(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<W3WeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<DailyGoalsEOSConfig> dailyGoalsConfigProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryUseCaseProvider,
      Provider<W3WeeklyChallengeCompletionDialogPresenterFactory>
          completionDialogPresenterFactoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    // Only assignments happen here. No provider is called until get(), so dependencies are
    // resolved lazily.
    this.challengeManagerProvider = challengeManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.dialogPresenterFactoryProvider = dialogPresenterFactoryProvider;
    this.weeklyChallengeConfigProvider = weeklyChallengeConfigProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.dailyGoalsConfigProvider = dailyGoalsConfigProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.refreshInventoryUseCaseProvider = refreshInventoryUseCaseProvider;
    this.completionDialogPresenterFactoryProvider = completionDialogPresenterFactoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public W3WeeklyChallengeManager get() {
    // Arguments are positional and must follow the manager's constructor order. Several neighbours
    // have distinct types, but a misordering among same-typed providers would compile silently;
    // none of the fourteen shown here share a type.
    return new W3WeeklyChallengeManager(
        challengeManagerProvider.get(),
        eventBusProvider.get(),
        economyConfigProvider.get(),
        badgeConfigProvider.get(),
        dialogPresenterFactoryProvider.get(),
        weeklyChallengeConfigProvider.get(),
        shouldShowAdsProvider.get(),
        goalPresenterFactoryProvider.get(),
        dailyGoalsConfigProvider.get(),
        claimableManagerProvider.get(),
        refreshInventoryUseCaseProvider.get(),
        completionDialogPresenterFactoryProvider.get(),
        challengeRepositoryProvider.get(),
        popupManagerProvider.get());
  }

  /**
   * Static entry point taking the same fourteen providers in constructor order. It does no work
   * beyond building the factory.
   */
  public static Factory<W3WeeklyChallengeManager> create(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<W3WeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<DailyGoalsEOSConfig> dailyGoalsConfigProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryUseCaseProvider,
      Provider<W3WeeklyChallengeCompletionDialogPresenterFactory>
          completionDialogPresenterFactoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    // The providers are forwarded unchanged. Whether they are already scoped or cached is decided
    // by the caller, not here.
    return new W3WeeklyChallengeManager_Factory(
        challengeManagerProvider,
        eventBusProvider,
        economyConfigProvider,
        badgeConfigProvider,
        dialogPresenterFactoryProvider,
        weeklyChallengeConfigProvider,
        shouldShowAdsProvider,
        goalPresenterFactoryProvider,
        dailyGoalsConfigProvider,
        claimableManagerProvider,
        refreshInventoryUseCaseProvider,
        completionDialogPresenterFactoryProvider,
        challengeRepositoryProvider,
        popupManagerProvider);
  }
}
