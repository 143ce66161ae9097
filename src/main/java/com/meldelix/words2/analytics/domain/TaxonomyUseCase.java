/*
 * Use case wrapping one track helper call. Executing it with an event runs buildUseCaseObservable,
 * whose observable comes straight from the helper. The base class receives the leak monitor and
 * the two schedulers used for subscribing and observing.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Logs one tracking event through the track helper; the Void result means callers only see
 * completion or error.
 */
public class TaxonomyUseCase extends UseCase<Void, Words2ZTrackEvent> {
  private final Words2ZTrackHelper trackHelper;

  @Inject
  public TaxonomyUseCase(Words2ZTrackHelper trackHelper,
                         MemoryLeakMonitor memoryLeakMonitor,
                         @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                         @Named("scheduler_observer") Scheduler observeScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
    this.trackHelper = trackHelper;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(Words2ZTrackEvent zTrackEvent) {
    // Adds no work of its own; timing and threading come from the helper's observable and the base
    // class schedulers.
    return trackHelper.logEvent(zTrackEvent);
  }
}
