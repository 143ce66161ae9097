/*
 * Supplies GetPlaySomeoneNewNotifUseCase instances to Dagger from four stored providers: the
 * manager, a MemoryLeakMonitor and two schedulers. create only wraps the providers, and each get()
 * resolves all four and constructs a fresh use case.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPlaySomeoneNewNotifUseCase_Factory implements Factory<GetPlaySomeoneNewNotifUseCase> {
  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * This provider and the subscriber one share the type Scheduler, so nothing at compile time
   * stops them being swapped. In every call below the subscriber scheduler must stay the third
   * argument and the observer scheduler the fourth.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPlaySomeoneNewNotifUseCase_Factory(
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
  public GetPlaySomeoneNewNotifUseCase get() {
    // Returns a new use case on every call; nothing is cached at this level.
    return new GetPlaySomeoneNewNotifUseCase(discoverManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetPlaySomeoneNewNotifUseCase> create(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPlaySomeoneNewNotifUseCase_Factory(discoverManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
