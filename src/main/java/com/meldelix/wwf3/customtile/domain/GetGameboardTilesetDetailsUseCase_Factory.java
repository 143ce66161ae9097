/*
 * Dagger factory that builds a GetGameboardTilesetDetailsUseCase from the leak monitor, two
 * schedulers, the tile repository and the asset manager. It stores its providers at construction,
 * calls each one once per get(), and has no static proxy. Unlike the equippable-tilesets factory,
 * it takes no context provider.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class GetGameboardTilesetDetailsUseCase_Factory implements Factory<GetGameboardTilesetDetailsUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Subscriber and observer schedulers share the Scheduler type. Only their order in the
   * constructor and in get() separates them.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<CustomTileRepository> tileRepositoryProvider;
  private final Provider<CustomTileAssetManager> assetManagerProvider;

  public GetGameboardTilesetDetailsUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> tileRepositoryProvider,
      Provider<CustomTileAssetManager> assetManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.tileRepositoryProvider = tileRepositoryProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public GetGameboardTilesetDetailsUseCase get() {
    // Each call yields a new use case, with the repository and then the asset manager as the last
    // two arguments.
    return new GetGameboardTilesetDetailsUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), tileRepositoryProvider.get(), assetManagerProvider.get());
  }

  public static Factory<GetGameboardTilesetDetailsUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> tileRepositoryProvider,
      Provider<CustomTileAssetManager> assetManagerProvider) {
    // Builds a fresh factory around the given providers without calling any of them.
    return new GetGameboardTilesetDetailsUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, tileRepositoryProvider, assetManagerProvider);
  }
}
