/*
 * Dagger factory for GetFavoriteCommonTilesetUseCase. Every get() pulls one value from each of the
 * four providers and constructs a fresh use case, so any caching of the result is left to the
 * providers or to the caller. create() merely wraps the providers.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFavoriteCommonTilesetUseCase_Factory implements Factory<GetFavoriteCommonTilesetUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  /**
   * The providers are stored without being called, so building the factory never resolves a
   * dependency.
   */
  public GetFavoriteCommonTilesetUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public GetFavoriteCommonTilesetUseCase get() {
    // The arguments follow the constructor's order. The subscriber scheduler must come before the
    // observer scheduler, because both have the same type and a swap would not be caught at
    // compile time.
    return new GetFavoriteCommonTilesetUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get());
  }

  public static Factory<GetFavoriteCommonTilesetUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new GetFavoriteCommonTilesetUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider);
  }
}
