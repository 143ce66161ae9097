/*
 * Supplies GetPowerupEnabledUseCase instances to the dependency injection graph. Four providers
 * are held, one for each constructor argument. get() reads all of them at call time and builds a
 * new use case, so each call returns a separate instance. The static create method only wraps the
 * four providers in a new factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPowerupEnabledUseCase_Factory implements Factory<GetPowerupEnabledUseCase> {
  /**
   * In this factory the leak monitor provider comes first and the economy manager second. That
   * order carries through the constructor, create and get().
   */
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPowerupEnabledUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetPowerupEnabledUseCase get() {
    // Values are passed in the order this constructor call expects: leak monitor, economy manager,
    // subscriber scheduler, observer scheduler. The two schedulers share a type, so swapping them
    // compiles but exchanges their roles.
    return new GetPowerupEnabledUseCase(
        memoryLeakMonitorProvider.get(),
        economyManagerProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetPowerupEnabledUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPowerupEnabledUseCase_Factory(
        memoryLeakMonitorProvider,
        economyManagerProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
