/*
 * Supplies UpdatePermissionRequestedTimestampUseCase through dagger's Factory. Its get() resolves
 * four providers (the repository, the leak monitor and two schedulers) and constructs a new use
 * case on each call. The static create() wraps the providers, and the static new method builds a
 * use case straight from instances, with no providers involved.
 */
package com.meldelix.words2.permissions.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdatePermissionRequestedTimestampUseCase_Factory implements Factory<UpdatePermissionRequestedTimestampUseCase> {
  private final Provider<PermissionsRepository> permissionsRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Both schedulers have the type Scheduler, so only their position tells them apart; swapping the
   * subscriber and observer providers would still compile but would hand the use case its
   * schedulers reversed.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public UpdatePermissionRequestedTimestampUseCase_Factory(Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public UpdatePermissionRequestedTimestampUseCase get() {
    // Arguments follow the constructor's order: repository, leak monitor, subscriber scheduler,
    // then observer scheduler.
    return new UpdatePermissionRequestedTimestampUseCase(permissionsRepositoryProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<UpdatePermissionRequestedTimestampUseCase> create(Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new UpdatePermissionRequestedTimestampUseCase_Factory(permissionsRepositoryProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /**
   * Skips the providers, for callers that already hold all four instances.
   */
  public static UpdatePermissionRequestedTimestampUseCase newUpdatePermissionRequestedTimestampUseCase(PermissionsRepository permissionsRepository, MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler, Scheduler observerScheduler) {
    return new UpdatePermissionRequestedTimestampUseCase(permissionsRepository, memoryLeakMonitor, subscriberScheduler, observerScheduler);
  }
}
