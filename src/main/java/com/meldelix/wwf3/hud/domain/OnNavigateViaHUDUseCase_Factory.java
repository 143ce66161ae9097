/*
 * Supplies OnNavigateViaHUDUseCase instances through Dagger's Factory interface. create wraps four
 * providers in a new factory, and get reads each provider once per call and passes the values to
 * the constructor.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnNavigateViaHUDUseCase_Factory implements Factory<OnNavigateViaHUDUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Provides the W3HUDManager passed as the fourth constructor argument.
   */
  private final Provider<W3HUDManager> hudManagerProvider;

  public OnNavigateViaHUDUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<W3HUDManager> hudManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.hudManagerProvider = hudManagerProvider;
  }

  @Override
  public OnNavigateViaHUDUseCase get() {
    // A new use case is built on every call. The subscriber and observer schedulers share the
    // Scheduler type, so their order here is the only thing keeping them apart.
    return new OnNavigateViaHUDUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), hudManagerProvider.get());
  }

  public static Factory<OnNavigateViaHUDUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<W3HUDManager> hudManagerProvider) {
    return new OnNavigateViaHUDUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, hudManagerProvider);
  }
}
