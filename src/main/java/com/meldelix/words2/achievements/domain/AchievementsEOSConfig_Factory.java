/*
 * Dagger factory for AchievementsEOSConfig. Each get call builds a new config from the EOSManager,
 * EventBus and AchievementsRepository supplied by the three providers. Building one runs
 * initialize, so every call reads the optimization and increments the stored cold-launch count.
 * create wraps the providers in a factory. newAchievementsEOSConfig gives callers a public route
 * to the package-private constructor.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsEOSConfig_Factory
    implements Factory<AchievementsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  public AchievementsEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AchievementsRepository> achievementsRepositoryProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
  }

  @Override
  public AchievementsEOSConfig get() {
    return new AchievementsEOSConfig(
        eosManagerProvider.get(), eventBusProvider.get(), achievementsRepositoryProvider.get());
  }

  public static Factory<AchievementsEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AchievementsRepository> achievementsRepositoryProvider) {
    return new AchievementsEOSConfig_Factory(
        eosManagerProvider, eventBusProvider, achievementsRepositoryProvider);
  }

  /** Proxies {@link AchievementsEOSConfig#AchievementsEOSConfig} */
  public static AchievementsEOSConfig newAchievementsEOSConfig(
      EOSManager eosManager, EventBus bus, AchievementsRepository achievementsRepository) {
    return new AchievementsEOSConfig(eosManager, bus, achievementsRepository);
  }
}
