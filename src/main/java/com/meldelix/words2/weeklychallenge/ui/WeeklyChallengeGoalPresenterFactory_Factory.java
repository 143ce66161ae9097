/*
 * Dagger Factory that builds a WeeklyChallengeGoalPresenterFactory from four providers. It holds
 * the providers unchanged and only calls them inside get(). get() passes their values to the
 * constructor in the order badge config, navigator factory, event bus, application. Whether those
 * values are shared between calls depends on how each provider is scoped.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeGoalPresenterFactory_Factory implements Factory<WeeklyChallengeGoalPresenterFactory> {
  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<WeeklyChallengeDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  public WeeklyChallengeGoalPresenterFactory_Factory(
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<WeeklyChallengeDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider) {
    this.badgeConfigProvider = badgeConfigProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks every provider again and returns a new factory instance.
   */
  @Override
  public WeeklyChallengeGoalPresenterFactory get() {
    return new WeeklyChallengeGoalPresenterFactory(
        badgeConfigProvider.get(),
        navigatorFactoryProvider.get(),
        eventBusProvider.get(),
        applicationProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get() runs.
   */
  public static Factory<WeeklyChallengeGoalPresenterFactory> create(
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<WeeklyChallengeDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider) {
    return new WeeklyChallengeGoalPresenterFactory_Factory(
        badgeConfigProvider, navigatorFactoryProvider, eventBusProvider, applicationProvider);
  }
}
