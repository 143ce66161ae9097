/*
 * Dagger factory for the scheduler_observer scheduler from SchedulersDxModule.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SchedulersDxModule_ProvideObserverSchedulerFactory implements Factory<Scheduler> {
  private final SchedulersDxModule module;

  public SchedulersDxModule_ProvideObserverSchedulerFactory(SchedulersDxModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Calls the module on every get(); a null scheduler becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(SchedulersDxModule module) {
    return new SchedulersDxModule_ProvideObserverSchedulerFactory(module);
  }
}
