/*
 * Dagger factory that builds a GetGameboardEquippableTilesetsUseCase from six providers: the leak
 * monitor, the subscriber and observer schedulers, a context, the tile repository and the asset
 * manager. Providers are stored at construction, and each is called once per get(), so every use
 * case gets whatever those providers return at that moment. There is no static proxy, so get() and
 * create() are the only ways this class produces instances.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class GetGameboardEquippableTilesetsUseCase_Factory implements Factory<GetGameboardEquippableTilesetsUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Sits fourth, between the schedulers and the repository, which is the position get() passes it
   * in.
   */
  private final Provider<Context> contextProvider;
  private final Provider<CustomTileRepository> tileRepositoryProvider;
  private final Provider<CustomTileAssetManager> assetManagerProvider;

  public GetGameboardEquippableTilesetsUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<CustomTileRepository> tileRepositoryProvider,
      Provider<CustomTileAssetManager> assetManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.contextProvider = contextProvider;
    this.tileRepositoryProvider = tileRepositoryProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public GetGameboardEquippableTilesetsUseCase get() {
    // Arguments go in field declaration order. The two scheduler providers share a type, so only
    // their positions keep subscriber and observer apart.
    return new GetGameboardEquippableTilesetsUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), contextProvider.get(), tileRepositoryProvider.get(), assetManagerProvider.get());
  }

  public static Factory<GetGameboardEquippableTilesetsUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<CustomTileRepository> tileRepositoryProvider,
      Provider<CustomTileAssetManager> assetManagerProvider) {
    // Returns a new factory on each call. That factory keeps no use case between get() calls.
    return new GetGameboardEquippableTilesetsUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, contextProvider, tileRepositoryProvider, assetManagerProvider);
  }
}
