/*
 * Dagger factory for GetTilesetsForProfileUseCase. Each get() resolves all seven providers and
 * builds a new use case. create() only wraps the providers. The static
 * newGetTilesetsForProfileUseCase builds one from values the caller already holds.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetTilesetsForProfileUseCase_Factory implements Factory<GetTilesetsForProfileUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * The providers are only stored here. Nothing is resolved until get() runs.
   */
  public GetTilesetsForProfileUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public GetTilesetsForProfileUseCase get() {
    // The arguments follow the constructor's order exactly. The two Scheduler providers share a
    // type, so swapping them would still compile.
    return new GetTilesetsForProfileUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), customTileRepositoryProvider.get(), customTileManagerProvider.get(), exceptionLoggerProvider.get(), userCenterProvider.get());
  }

  public static Factory<GetTilesetsForProfileUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<CustomTileRepository> customTileRepositoryProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider) {
    return new GetTilesetsForProfileUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider, customTileManagerProvider, exceptionLoggerProvider, userCenterProvider);
  }

  /**
   * Proxies {@link GetTilesetsForProfileUseCase#GetTilesetsForProfileUseCase} constructor.
   */
  public static GetTilesetsForProfileUseCase newGetTilesetsForProfileUseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler, CustomTileRepository customTileRepository, CustomTileManager customTileManager, ExceptionLogger exceptionLogger, Words2UserCenter userCenter) {
    // Uses the same constructor as get(), taking direct values instead of providers.
    return new GetTilesetsForProfileUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, customTileRepository, customTileManager, exceptionLogger, userCenter);
  }
}
