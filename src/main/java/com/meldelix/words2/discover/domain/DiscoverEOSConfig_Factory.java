/*
 * Dagger factory for DiscoverEOSConfig. It holds a provider for each of the four constructor
 * arguments, and on every get it pulls one value from each and builds a new instance. Singleton
 * reuse is not enforced here.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverEOSConfig_Factory implements Factory<DiscoverEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * Supplies the is_tablet flag, which is unboxed when passed to the constructor, so a null from
   * this provider throws NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public DiscoverEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public DiscoverEOSConfig get() {
    // Each call constructs a fresh config, which runs initialize and registers for
    // LANGUAGE_CHANGED again.
    return new DiscoverEOSConfig(
        eosManagerProvider.get(),
        eventBusProvider.get(),
        applicationProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static Factory<DiscoverEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {
    return new DiscoverEOSConfig_Factory(
        eosManagerProvider, eventBusProvider, applicationProvider, isTabletProvider);
  }

  /**
   * Builds directly from plain values, without going through any provider.
   */
  public static DiscoverEOSConfig newDiscoverEOSConfig(
      EOSManager eosManager,
      EventBus eventBus,
      Words2Application context,
      boolean isTablet) {
    return new DiscoverEOSConfig(eosManager, eventBus, context, isTablet);
  }
}
