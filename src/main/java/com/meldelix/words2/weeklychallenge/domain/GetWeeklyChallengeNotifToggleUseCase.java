/*
 * A UseCase whose observable reads WeeklyChallengeManager.isOptedIn and emits that single value.
 * The base class gets the memory leak monitor and the subscriber and observer schedulers, which
 * are injected by name.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits once whether the player is opted in to weekly challenge notifications. The Void argument
 * is ignored, so callers may pass null.
 */
public class GetWeeklyChallengeNotifToggleUseCase extends UseCase<Boolean, Void> {
    /**
     * The only dependency this use case reads; it is set once in the constructor.
     */
    private WeeklyChallengeManager weeklyChallengeManager;

    /**
     * The scheduler names must match bindings named scheduler_subscriber and scheduler_observer,
     * or injection cannot be resolved.
     */
    @Inject
    public GetWeeklyChallengeNotifToggleUseCase(WeeklyChallengeManager weeklyChallengeManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // The opt-in status is read on subscription, not when the observable is built.
        return Observable.defer(() -> Observable.just(weeklyChallengeManager.isOptedIn()));
    }
}
