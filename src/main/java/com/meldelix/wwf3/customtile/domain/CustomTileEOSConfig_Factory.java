/*
 * Dagger factory for CustomTileEOSConfig that resolves the event bus and the EOS manager from
 * their providers and passes them to the constructor.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new config on each get(); because the constructor calls initialize, every instance
 * reads the optimization as it is built.
 */
public final class CustomTileEOSConfig_Factory implements Factory<CustomTileEOSConfig> {
  private final Provider<EventBus> busProvider;
  private final Provider<EOSManager> eosManagerProvider;

  public CustomTileEOSConfig_Factory(Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider) {
    this.busProvider = busProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public CustomTileEOSConfig get() {
    // Both providers are called on every get(), the bus first to match the constructor's parameter
    // order.
    return new CustomTileEOSConfig(busProvider.get(), eosManagerProvider.get());
  }

  /**
   * create wraps the providers, while newCustomTileEOSConfig builds directly from dependencies
   * that are already resolved.
   */
  public static Factory<CustomTileEOSConfig> create(Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider) {
    return new CustomTileEOSConfig_Factory(busProvider, eosManagerProvider);
  }

  /** Proxies {@link CustomTileEOSConfig#CustomTileEOSConfig(EventBus, EOSManager)}. */
  public static CustomTileEOSConfig newCustomTileEOSConfig(EventBus eventBus,
      EOSManager eosManager) {
    // The providers are skipped, so the caller must pass a non-null EOSManager, because the
    // constructor's initialize call dereferences it at once.
    return new CustomTileEOSConfig(eventBus, eosManager);
  }
}
