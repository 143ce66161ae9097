/*
 * Dagger factory that builds a new SmartMatchManager from the event bus provider on each get call.
 * create wraps a provider in a factory, and newSmartMatchManager calls the package-private
 * constructor directly with a ready event bus.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMatchManager_Factory implements Factory<SmartMatchManager> {
  private final Provider<EventBus> eventBusProvider;

  public SmartMatchManager_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SmartMatchManager get() {
    return new SmartMatchManager(eventBusProvider.get());
  }

  public static Factory<SmartMatchManager> create(Provider<EventBus> eventBusProvider) {
    return new SmartMatchManager_Factory(eventBusProvider);
  }

  public static SmartMatchManager newSmartMatchManager(EventBus eventBus) {
    return new SmartMatchManager(eventBus);
  }
}
