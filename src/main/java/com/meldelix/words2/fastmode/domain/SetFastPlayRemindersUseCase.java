/*
 * Writes the fast mode notification flag to FastModeManager when the observable is subscribed,
 * then emits true. The write itself reports no failure, so true only means the call returned.
 */
package com.meldelix.words2.fastmode.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFastPlayRemindersUseCase extends UseCase<Boolean, Boolean>
{
  private FastModeManager fastModeManager;

  @Inject
  public SetFastPlayRemindersUseCase(final FastModeManager fastModeManager,
                                     final MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") final Scheduler observerScheduler)
  {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.fastModeManager = fastModeManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Boolean value)
  {
    // defer keeps the write from happening when the observable is merely built; the write runs
    // once per subscription instead.
    return Observable.defer(() -> this.setRemindersEnabled(value));
  }

  // Actual implementation
  private Observable setRemindersEnabled(Boolean enabled)
  {
    // Unboxing requires a non-null value; a null here throws NullPointerException inside the
    // deferred call.
    this.fastModeManager.setFastModeNotificationsEnabled(enabled.booleanValue());
    return Observable.just(true);
  }
}
