/*
 * Marks one badge award as seen in the repository, then dispatches a BADGE_MARKED_SEEN event and
 * emits true. Wrapping the work in defer means nothing happens until subscription, and both side
 * effects run again for each new subscriber.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkBadgeSeenUseCase extends UseCase<Boolean, BadgeUserDataController> {
    private BadgeRepository badgeRepository;
    private EventBus eventBus;

    @Inject
    public MarkBadgeSeenUseCase(BadgeRepository badgeRepository, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.badgeRepository = badgeRepository;
        this.eventBus = eventBus;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(BadgeUserDataController badgeUserDataController) {
        return Observable.defer(() -> markSeen(badgeUserDataController));
    }

    private Observable markSeen(BadgeUserDataController badgeUserDataController) {
        // The event is dispatched only after this call returns. If it throws, no event is sent and
        // defer delivers the exception to the subscriber instead of true.
        this.badgeRepository.markBadgeUserDataAsSeen(badgeUserDataController);
        this.eventBus.dispatchEvent(new Event(Event.Type.BADGE_MARKED_SEEN));
        return Observable.just(true);
    }
}
