/*
 * Dagger factory for GetCustomTileAssetUseCase. It stores its providers untouched and calls them
 * together in get(), while the static proxy builds from instances already in hand. The two
 * scheduler providers share one type and are told apart only by position: subscribe first, observe
 * second, matching the use case's named parameters.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Every get() builds a new use case from the four providers.
 */
public final class GetCustomTileAssetUseCase_Factory implements Factory<GetCustomTileAssetUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Feeds the constructor parameter marked scheduler_subscriber.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;

  /**
   * Feeds the constructor parameter marked scheduler_observer.
   */
  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<CustomTileAssetManager> assetManagerProvider;

  public GetCustomTileAssetUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<CustomTileAssetManager> assetManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public GetCustomTileAssetUseCase get() {
    // All four providers are called on each get(), in constructor order. Because the use case
    // defers its loading, building it does no asset work.
    return new GetCustomTileAssetUseCase(
        memoryLeakMonitorProvider.get(),
        subscribeSchedulerProvider.get(),
        observeSchedulerProvider.get(),
        assetManagerProvider.get());
  }

  public static Factory<GetCustomTileAssetUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<CustomTileAssetManager> assetManagerProvider) {
    return new GetCustomTileAssetUseCase_Factory(
        memoryLeakMonitorProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider,
        assetManagerProvider);
  }

  /** Proxies {@link GetCustomTileAssetUseCase#GetCustomTileAssetUseCase(MemoryLeakMonitor, Scheduler, Scheduler, CustomTileAssetManager)}. */
  public static GetCustomTileAssetUseCase newGetCustomTileAssetUseCase(
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscribeScheduler,
      Scheduler observeScheduler,
      CustomTileAssetManager assetManager) {
    // Same argument order as get(). No provider is involved, so the caller decides which instances
    // the use case shares.
    return new GetCustomTileAssetUseCase(memoryLeakMonitor, subscribeScheduler, observeScheduler, assetManager);
  }
}
