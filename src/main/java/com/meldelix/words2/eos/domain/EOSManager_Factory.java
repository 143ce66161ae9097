/*
 * Supplies EOSManager objects to Dagger from four providers. get() pulls the event bus,
 * environment, config manager and optimization provider each time it runs and passes them to the
 * constructor. The constructor stores the new manager in EOSManager's static field, so every
 * object built here replaces the one that getInstance() returns. The component that holds this
 * factory decides whether more than one is ever made.
 */
package com.meldelix.words2.eos.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.eos.data.OptimizationEnvironment;
import com.meldelix.words2.eos.data.ZOptimizationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EOSManager_Factory implements Factory<EOSManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<OptimizationEnvironment> optimizationEnvironmentProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ZOptimizationProvider> optimizationProvider;

  public EOSManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<OptimizationEnvironment> optimizationEnvironmentProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZOptimizationProvider> optimizationProvider) {
    this.eventBusProvider = eventBusProvider;
    this.optimizationEnvironmentProvider = optimizationEnvironmentProvider;
    this.configManagerProvider = configManagerProvider;
    this.optimizationProvider = optimizationProvider;
  }

  @Override
  public EOSManager get() {
    // The arguments follow the constructor's order: event bus, environment, config manager,
    // provider.
    return new EOSManager(eventBusProvider.get(), optimizationEnvironmentProvider.get(), configManagerProvider.get(), optimizationProvider.get());
  }

  public static Factory<EOSManager> create(Provider<EventBus> eventBusProvider,
      Provider<OptimizationEnvironment> optimizationEnvironmentProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZOptimizationProvider> optimizationProvider) {
    return new EOSManager_Factory(eventBusProvider, optimizationEnvironmentProvider, configManagerProvider, optimizationProvider);
  }

  /**
   * Builds the manager directly from values the caller holds; this too sets EOSManager's static
   * instance.
   */
  public static EOSManager newEOSManager(EventBus eventBus, OptimizationEnvironment optimizationEnvironment,
      ConfigManager configManager, ZOptimizationProvider optimizationProvider) {
    return new EOSManager(eventBus, optimizationEnvironment, configManager, optimizationProvider);
  }
}
