/*
 * Reads whether fast mode notifications are enabled from FastModeManager and emits that single
 * Boolean through the UseCase base, which receives the leak monitor and the two named schedulers
 * unchanged.
 */
package com.meldelix.words2.fastmode.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFastPlayRemindersUseCase extends UseCase<Boolean, Void>
{
  private FastModeManager fastModeManager;

  @Inject
  public GetFastPlayRemindersUseCase(final FastModeManager fastModeManager,
                                     final MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") final Scheduler observerScheduler)
  {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.fastModeManager = fastModeManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Void requestValues)
  {
    // defer postpones the read until subscription, so each execution reports the manager's value
    // at that moment rather than when the observable was built.
    return Observable.defer(() -> this.getRemindersEnabled());
  }

  // Actual implementation
  private Observable getRemindersEnabled()
  {
    return Observable.just(this.fastModeManager.areFastModeNotificationsEnabled());
  }
}
