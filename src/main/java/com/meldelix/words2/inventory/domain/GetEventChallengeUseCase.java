/*
 * Use case that combines the event challenge manager's current challenge with its stream of
 * updates. Each update is cast to the EventChallengeController base type so that the
 * wildcard-typed manager fits the use case's output type.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the active event challenge now, when there is one, then each time it is updated. It
 * never completes, so the subscriber must unsubscribe.
 */
public class GetEventChallengeUseCase extends UseCase<EventChallengeController, Void> {
    private final EventChallengeManager<? extends EventChallengeController> eventChallengeManager;

    @Inject
    GetEventChallengeUseCase(EventChallengeManager<? extends EventChallengeController> eventChallengeManager,
                             MemoryLeakMonitor memoryLeakMonitor,
                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                             @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.eventChallengeManager = eventChallengeManager;
    }

    @Override
    public Observable<EventChallengeController> buildUseCaseObservable(Void aVoid) {
        // Deferred so the active challenge is read at subscription time, not when the observable
        // is built; a later subscriber sees the challenge that is current then.
        return Observable.defer(() -> {
            Observable<EventChallengeController> updates = eventChallengeManager.getUpdatedEventChallenge().map(controller -> (EventChallengeController) controller);
            EventChallengeController active = eventChallengeManager.getActiveChallenge();
            // With no active challenge the stream begins with the first update instead of emitting
            // a null item.
            return active != null ? updates.startWith(active) : updates;
        });
    }
}
