package com.meldelix.wwf3.memories.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MemoriesEOSConfig_Factory implements Factory<MemoriesEOSConfig> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EOSManager> eosManagerProvider;

  public MemoriesEOSConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public MemoriesEOSConfig get() {
    return new MemoriesEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<MemoriesEOSConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new MemoriesEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
