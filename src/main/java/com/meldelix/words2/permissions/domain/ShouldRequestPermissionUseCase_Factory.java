/*
 * Dagger factory for ShouldRequestPermissionUseCase. It holds one provider per constructor
 * argument: the application, the permissions repository, the memory leak monitor, and two
 * Scheduler providers. Because the two schedulers share a type, only their position tells them
 * apart. The subscriber scheduler must come fourth and the observer scheduler fifth, matching the
 * "scheduler_subscriber" and "scheduler_observer" qualifiers on the constructor. Swapping them
 * would still compile but would run the work and deliver the results on each other's threads.
 * get() builds a new use case on every call.
 */
package com.meldelix.words2.permissions.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ShouldRequestPermissionUseCase_Factory implements Factory<ShouldRequestPermissionUseCase> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<PermissionsRepository> permissionsRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the scheduler bound under "scheduler_subscriber"; it has the same type as the field
   * below.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Supplies the scheduler bound under "scheduler_observer"; it is passed last.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public ShouldRequestPermissionUseCase_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public ShouldRequestPermissionUseCase get() {
    // Every provider is read on each call, in constructor order, so two calls yield two separate
    // use cases.
    return new ShouldRequestPermissionUseCase(
        applicationProvider.get(),
        permissionsRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor, schedulers
   * last.
   */
  public static Factory<ShouldRequestPermissionUseCase> create(
      Provider<Words2Application> applicationProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new ShouldRequestPermissionUseCase_Factory(
        applicationProvider,
        permissionsRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
