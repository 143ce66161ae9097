/*
 * Creates a FetchProfileUseCase on demand from four providers, one for each constructor argument.
 * The providers are stored once. Each get() call then asks every provider for a value and passes
 * the values in constructor order: controller, leak monitor, subscribe scheduler, observe
 * scheduler. The static create method is only a shorthand for the constructor.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class FetchProfileUseCase_Factory implements Factory<FetchProfileUseCase> {
  private final Provider<ProfilesController> profilesControllerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, Provider<Scheduler>, so only the argument order
   * keeps the subscriber scheduler apart from the observer scheduler. Swapping them still compiles
   * but reverses which scheduler is used for subscribing and which for observing.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public FetchProfileUseCase_Factory(
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.profilesControllerProvider = profilesControllerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public FetchProfileUseCase get() {
    return new FetchProfileUseCase(
        profilesControllerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<FetchProfileUseCase> create(
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new FetchProfileUseCase_Factory(
        profilesControllerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
