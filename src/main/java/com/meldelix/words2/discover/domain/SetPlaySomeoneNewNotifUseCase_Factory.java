/*
 * Supplies SetPlaySomeoneNewNotifUseCase instances to Dagger. Each one is built from a manager, a
 * MemoryLeakMonitor and two schedulers, all pulled from the stored providers when get() runs. The
 * static create method only wraps the providers and resolves none of them.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetPlaySomeoneNewNotifUseCase_Factory implements Factory<SetPlaySomeoneNewNotifUseCase> {
  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This provider and the next share the type Scheduler, so their order in each constructor call
   * is checked by position alone. The subscriber scheduler comes first and the observer scheduler
   * second, matching the use case's named parameters.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetPlaySomeoneNewNotifUseCase_Factory(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetPlaySomeoneNewNotifUseCase get() {
    // Each call resolves all four providers and returns a separate use case instance.
    return new SetPlaySomeoneNewNotifUseCase(discoverManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<SetPlaySomeoneNewNotifUseCase> create(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetPlaySomeoneNewNotifUseCase_Factory(discoverManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
