/*
 * Dagger factory that builds the daily-drip config from three providers, in the order the
 * constructor takes them.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dailydrip.domain.DailyDripManager;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DailyDripEOSConfig_Factory implements Factory<W3DailyDripEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DailyDripManager> dailyDripManagerProvider;

  public W3DailyDripEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DailyDripManager> dailyDripManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public W3DailyDripEOSConfig get() {
    // Every call resolves each provider and builds a new config. Each new config registers itself
    // on the event bus again and reloads its values.
    return new W3DailyDripEOSConfig(
        eosManagerProvider.get(),
        eventBusProvider.get(),
        dailyDripManagerProvider.get());
  }

  /**
   * Wraps the three providers in a new factory without resolving them.
   */
  public static Factory<W3DailyDripEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DailyDripManager> dailyDripManagerProvider) {
    return new W3DailyDripEOSConfig_Factory(
        eosManagerProvider, eventBusProvider, dailyDripManagerProvider);
  }

  /**
   * Builds a config straight from the given instances and skips the providers.
   */
  public static W3DailyDripEOSConfig newW3DailyDripEOSConfig(
      EOSManager eosManager, EventBus eventBus, DailyDripManager dailyDripManager) {
    return new W3DailyDripEOSConfig(eosManager, eventBus, dailyDripManager);
  }
}
