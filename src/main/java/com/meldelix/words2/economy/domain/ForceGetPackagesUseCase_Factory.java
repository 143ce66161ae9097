/*
 * Dagger factory for ForceGetPackagesUseCase that keeps four providers and asks each for its value
 * whenever get() runs, handing them to the use case's package-private constructor.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class ForceGetPackagesUseCase_Factory implements Factory<ForceGetPackagesUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Same-typed scheduler providers are told apart only by position: subscriber first, observer
   * second, as the use case's named parameters expect.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Nothing is resolved at construction.
   */
  public ForceGetPackagesUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public ForceGetPackagesUseCase get() {
    // Compiles only because this factory sits in the use case's package, since that constructor
    // has no access modifier.
    return new ForceGetPackagesUseCase(economyManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<ForceGetPackagesUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Static entry point mirroring the constructor.
    return new ForceGetPackagesUseCase_Factory(economyManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
