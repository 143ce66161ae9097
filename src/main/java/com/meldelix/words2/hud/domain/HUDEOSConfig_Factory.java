/*
 * Dagger factory that constructs a new HUDEOSConfig on each get call. Each call therefore
 * registers another instance with the EventBus and loads the optimization again.
 */
package com.meldelix.words2.hud.domain;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HUDEOSConfig_Factory implements Factory<HUDEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  public HUDEOSConfig_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public HUDEOSConfig get() {
    return new HUDEOSConfig(eventBusProvider.get());
  }

  public static Factory<HUDEOSConfig> create(Provider<EventBus> eventBusProvider) {
    return new HUDEOSConfig_Factory(eventBusProvider);
  }
}
