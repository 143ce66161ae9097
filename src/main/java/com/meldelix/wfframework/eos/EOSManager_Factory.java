/*
 * Builds EOSManager instances for dependency injection. It holds one Provider for each constructor
 * argument: the event bus, a storage directory string and an optimization environment. Nothing is
 * resolved when the factory is built. Each dependency is pulled from its provider only when get is
 * called.
 */
package com.meldelix.wfframework.eos;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.network.optimization.OptimizationEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EOSManager_Factory implements Factory<EOSManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<String> storageDirectoryProvider;
  private final Provider<OptimizationEnvironment> optimizationEnvProvider;

  public EOSManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<String> storageDirectoryProvider,
      Provider<OptimizationEnvironment> optimizationEnvProvider) {
    // Java assertions run only when enabled at JVM start. Without them, a null provider is stored
    // and fails later inside get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert storageDirectoryProvider != null;
    this.storageDirectoryProvider = storageDirectoryProvider;
    assert optimizationEnvProvider != null;
    this.optimizationEnvProvider = optimizationEnvProvider;
  }

  @Override
  public final EOSManager get() {  
    // Each call builds a new EOSManager and asks every provider again, so this factory caches
    // nothing between calls.
    return new EOSManager(eventBusProvider.get(), storageDirectoryProvider.get(), optimizationEnvProvider.get());
  }

  public static Factory<EOSManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<String> storageDirectoryProvider,
      Provider<OptimizationEnvironment> optimizationEnvProvider) {    
    // Gives the same result as the constructor, returned as the Factory interface type.
    return new EOSManager_Factory(eventBusProvider, storageDirectoryProvider, optimizationEnvProvider);
  }


}
