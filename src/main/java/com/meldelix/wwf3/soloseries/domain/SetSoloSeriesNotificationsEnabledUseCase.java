/*
 * Stores a new value for the solo-series notification flag in user preferences, then emits the
 * flag as read back afterwards as one Boolean. Threading is left to the UseCase base class.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetSoloSeriesNotificationsEnabledUseCase extends UseCase<Boolean, Boolean> {
  private Words2UserPreferences preferences;

  @Inject
  public SetSoloSeriesNotificationsEnabledUseCase(Words2UserPreferences preferences, 
                                                  MemoryLeakMonitor monitor,
                                                  @Named("scheduler_subscriber") Scheduler subscriberThread,
                                                  @Named("scheduler_observer") Scheduler observerThread) {
    super(monitor, subscriberThread, observerThread);
    this.preferences = preferences;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Observable<Boolean> buildUseCaseObservable(Boolean enabled) {
    // The write happens at subscription, once per subscriber, and not when the observable is
    // built.
    return Observable.defer(() -> applyNotificationsEnabled(enabled));
  }

  @SuppressWarnings("unchecked")
  private Observable applyNotificationsEnabled(Boolean enabled) {
    // Unboxing here means a null argument throws NullPointerException.
    this.preferences.setSoloSeriesNotificationsEnabled(enabled.booleanValue());

    // Emitting the re-read value lets callers see what preferences actually hold after the write,
    // not just what was requested.
    return Observable.just(Boolean.valueOf(this.preferences.areSoloSeriesNotificationsEnabled()));
  }
}
