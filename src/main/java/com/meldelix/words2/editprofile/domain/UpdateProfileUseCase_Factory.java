/*
 * Dagger factory for UpdateProfileUseCase. It keeps four providers, and on each get it asks every
 * provider for a value and passes them to a new use case. Nothing is cached here, so each call
 * returns a separate instance. The two Scheduler providers share a type and are told apart only by
 * position, subscribe first and observe second. Their order in the constructor, in create and in
 * get must therefore stay aligned.
 */
package com.meldelix.words2.editprofile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private final Provider<ProfilesController> profilesControllerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  public UpdateProfileUseCase_Factory(
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    this.profilesControllerProvider = profilesControllerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    return new UpdateProfileUseCase(
        profilesControllerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscribeSchedulerProvider.get(),
        observeSchedulerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same four providers in the same order.
   */
  public static Factory<UpdateProfileUseCase> create(
      Provider<ProfilesController> profilesControllerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    return new UpdateProfileUseCase_Factory(
        profilesControllerProvider,
        memoryLeakMonitorProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }
}
