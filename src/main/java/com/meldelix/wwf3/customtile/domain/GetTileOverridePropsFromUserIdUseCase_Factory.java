/*
 * Dagger factory for GetTileOverridePropsFromUserIdUseCase. It keeps six providers, and on each
 * get() it resolves all of them and builds a new use case. The static
 * newGetTileOverridePropsFromUserIdUseCase builds one from ready values and skips the providers.
 * Both paths call the package-private constructor, which is why this factory sits in the same
 * package.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetTileOverridePropsFromUserIdUseCase_Factory implements Factory<GetTileOverridePropsFromUserIdUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<CustomTileAssetManager> customTileAssetManagerProvider;

  /**
   * All six providers are stored as given and none is called here, so dependency resolution waits
   * until get().
   */
  public GetTileOverridePropsFromUserIdUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<CustomTileRepository> customTileRepositoryProvider, Provider<CustomTileAssetManager> customTileAssetManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.customTileAssetManagerProvider = customTileAssetManagerProvider;
  }

  @Override
  public GetTileOverridePropsFromUserIdUseCase get() {
    // One value is pulled from each provider on every call, so each call returns a distinct use
    // case. The two Scheduler arguments share a type, and only their order tells subscribe from
    // observe.
    return new GetTileOverridePropsFromUserIdUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileManagerProvider.get(), customTileRepositoryProvider.get(), customTileAssetManagerProvider.get());
  }

  public static Factory<GetTileOverridePropsFromUserIdUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<CustomTileRepository> customTileRepositoryProvider, Provider<CustomTileAssetManager> customTileAssetManagerProvider) {
    return new GetTileOverridePropsFromUserIdUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileManagerProvider, customTileRepositoryProvider, customTileAssetManagerProvider);
  }

  /**
   * Offers the same construction as get() for code that already holds the dependencies, with no
   * Provider indirection. The argument order must match the constructor exactly.
   */
  public static GetTileOverridePropsFromUserIdUseCase newGetTileOverridePropsFromUserIdUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler, CustomTileManager customTileManager, CustomTileRepository customTileRepository, CustomTileAssetManager customTileAssetManager) {
    return new GetTileOverridePropsFromUserIdUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, customTileManager, customTileRepository, customTileAssetManager);
  }
}
