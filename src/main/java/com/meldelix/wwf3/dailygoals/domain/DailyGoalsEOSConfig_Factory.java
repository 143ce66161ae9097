/*
 * Dagger factory for DailyGoalsEOSConfig. Each get pulls the EOS manager and event bus from their
 * providers and calls the package-private constructor, which also loads the optimization.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DailyGoalsEOSConfig_Factory implements Factory<DailyGoalsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public DailyGoalsEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DailyGoalsEOSConfig get() {
    // This factory caches nothing, so each get builds a new config.
    return new DailyGoalsEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<DailyGoalsEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // A new factory is made for each provider pair; no instance is shared.
    return new DailyGoalsEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
