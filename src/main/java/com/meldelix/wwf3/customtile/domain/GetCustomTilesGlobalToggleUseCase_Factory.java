/*
 * Dagger factory for GetCustomTilesGlobalToggleUseCase. It holds four providers and, on each
 * get(), reads one value from each and passes them to a new use case instance. create() only
 * stores the providers, so no dependency is resolved until get() is called.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCustomTilesGlobalToggleUseCase_Factory implements Factory<GetCustomTilesGlobalToggleUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer scheduler providers share the type Provider<Scheduler>, so only
   * their position tells them apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  public GetCustomTilesGlobalToggleUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileManager> customTileManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileManagerProvider = customTileManagerProvider;
  }

  @Override
  public GetCustomTilesGlobalToggleUseCase get() {
    // The order must match the constructor: memory monitor, subscribe scheduler, observe
    // scheduler, tile manager. Swapping the two scheduler arguments would compile but exchange the
    // threads the work runs and reports on.
    return new GetCustomTilesGlobalToggleUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileManagerProvider.get());
  }

  public static Factory<GetCustomTilesGlobalToggleUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileManager> customTileManagerProvider) {
    return new GetCustomTilesGlobalToggleUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileManagerProvider);
  }
}
