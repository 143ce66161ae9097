/*
 * Dagger factory for MarkSeenCustomTilesInventoryFTUEUseCase. It keeps four providers, and on
 * every get() it takes a value from each and constructs a new use case. No instance is shared
 * between calls. create() only wraps the providers and constructs nothing.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkSeenCustomTilesInventoryFTUEUseCase_Factory implements Factory<MarkSeenCustomTilesInventoryFTUEUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  /**
   * The providers are stored as given, with no call to any of them, so dependencies are resolved
   * lazily in get().
   */
  public MarkSeenCustomTilesInventoryFTUEUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public MarkSeenCustomTilesInventoryFTUEUseCase get() {
    // The order is monitor, subscribe scheduler, observe scheduler, repository. The two schedulers
    // share a type, so only their position distinguishes them.
    return new MarkSeenCustomTilesInventoryFTUEUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get());
  }

  /**
   * Returns a new factory for each call. The providers it is given are held, not resolved.
   */
  public static Factory<MarkSeenCustomTilesInventoryFTUEUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new MarkSeenCustomTilesInventoryFTUEUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider);
  }
}
