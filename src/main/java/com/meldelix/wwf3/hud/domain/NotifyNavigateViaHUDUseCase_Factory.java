/*
 * Supplies NotifyNavigateViaHUDUseCase for Dagger. create stores four providers in a new factory,
 * and each get builds a new use case from one value of each.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotifyNavigateViaHUDUseCase_Factory implements Factory<NotifyNavigateViaHUDUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  /**
   * This provider's value becomes the use case's hudManager, whose relay is what onNavigateViaHUD
   * pushes into.
   */
  private final Provider<W3HUDManager> hudManagerProvider;

  public NotifyNavigateViaHUDUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<W3HUDManager> hudManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.hudManagerProvider = hudManagerProvider;
  }

  @Override
  public NotifyNavigateViaHUDUseCase get() {
    // Providers are read in constructor order. The two Scheduler providers have the same type, so
    // swapping subscriber and observer here would still compile.
    return new NotifyNavigateViaHUDUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), hudManagerProvider.get());
  }

  public static Factory<NotifyNavigateViaHUDUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<W3HUDManager> hudManagerProvider) {
    return new NotifyNavigateViaHUDUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, hudManagerProvider);
  }
}
