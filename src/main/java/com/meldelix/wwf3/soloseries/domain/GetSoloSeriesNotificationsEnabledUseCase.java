/*
 * Reads whether solo-series notifications are enabled from user preferences and returns the answer
 * as a single-item Observable. Threading and leak tracking are left to the UseCase base class,
 * which gets the monitor and both schedulers from the constructor.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSoloSeriesNotificationsEnabledUseCase extends UseCase<Boolean, Void> {
  private Words2UserPreferences preferences;

  @Inject
  public GetSoloSeriesNotificationsEnabledUseCase(Words2UserPreferences preferences, 
                                                  MemoryLeakMonitor monitor,
                                                  @Named("scheduler_subscriber") Scheduler subscriberThread,
                                                  @Named("scheduler_observer") Scheduler observerThread) {
    super(monitor, subscriberThread, observerThread);
    this.preferences = preferences;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Observable<Boolean> buildUseCaseObservable(Void v) {
    // Deferring moves the preference read to subscription time, so each subscriber gets the value
    // stored at that moment, not one captured when the observable was built.
    return Observable.defer(() -> queryNotificationsEnabled());
  }

  @SuppressWarnings("unchecked")
  private Observable queryNotificationsEnabled() {
    return Observable.just(Boolean.valueOf(this.preferences.areSoloSeriesNotificationsEnabled()));
  }
}
