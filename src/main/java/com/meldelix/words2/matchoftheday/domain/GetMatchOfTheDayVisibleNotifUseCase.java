/*
 * Emits a single Boolean from MatchOfTheDayManager.getUserEnabled, read when the observable is
 * subscribed, through the UseCase base class with the two named schedulers.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMatchOfTheDayVisibleNotifUseCase extends UseCase<Boolean, Void> {

    private MatchOfTheDayManager manager;

    @Inject
    public GetMatchOfTheDayVisibleNotifUseCase(MatchOfTheDayManager manager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.manager = manager;
    }

    private Observable<Boolean> getUserEnabledObservable() {
        return Observable.just(this.manager.getUserEnabled());
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // defer postpones the manager call to each subscription. Observable.just alone would
        // capture the value once, when this method runs, and replay that old value.
        return Observable.defer(this::getUserEnabledObservable);
    }
}
