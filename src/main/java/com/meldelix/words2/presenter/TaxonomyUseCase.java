/*
 * Use case that sends one tracking event through the injected track helper, using subscribe and
 * observe schedulers chosen by the named injection bindings; it emits Void, so callers learn about
 * completion or error rather than getting values.
 */
package com.meldelix.words2.presenter;

import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class TaxonomyUseCase extends UseCase<Void, Words2ZTrackEvent> {
  private Words2ZTrackHelper trackHelper;

  @Inject
  public TaxonomyUseCase(Words2ZTrackHelper trackHelper,
                         @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                         @Named("scheduler_observer") Scheduler observeScheduler) {
    super(subscribeScheduler, observeScheduler);
    this.trackHelper = trackHelper;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(Words2ZTrackEvent zTrackEvent) {
    return trackHelper.logEvent(zTrackEvent);
  }
}
