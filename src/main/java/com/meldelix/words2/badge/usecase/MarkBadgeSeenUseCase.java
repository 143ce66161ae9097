/*
 * Marks one badge record as seen for the user. It then announces through the event bus that the
 * unseen-badge count has changed and emits true. The base use case supplies the schedulers and
 * subscription handling.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.base.fragmentmvp.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkBadgeSeenUseCase extends UseCase<Boolean, BadgeUserDataController> {
  private BadgeRepository mBadgeRepository;
  private EventBus mEventBus;

  @Inject
  public MarkBadgeSeenUseCase(BadgeRepository badgeRepository,
                              EventBus eventBus,
                              MemoryLeakMonitor memoryLeakMonitor,
                              @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                              @Named("scheduler_observer") Scheduler observeOnScheduler) {
    super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
    mBadgeRepository = badgeRepository;
    mEventBus = eventBus;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(BadgeUserDataController badgeUserDataController) {
    // defer keeps the repository write and the event dispatch from running when the observable is
    // built. They run on each subscription instead, on the subscribe scheduler. Subscribing twice
    // marks and dispatches twice.
    return Observable.defer(() -> {
      mBadgeRepository.markBadgeUserDataAsSeen(badgeUserDataController);
      // Dispatched after the write, so handlers that recount unseen badges already see this record
      // as seen.
      mEventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
      // The result is always true; a failing repository call ends the stream with an error
      // instead.
      return Observable.just(true);
    });
  }
}
