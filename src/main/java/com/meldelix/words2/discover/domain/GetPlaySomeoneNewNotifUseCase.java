/*
 * Reads the discover opt-out setting from DiscoverManager and emits its inverse, once per
 * subscription, on the schedulers handed to the UseCase base class.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits whether the player may be suggested to new opponents, that is, has not opted out of discover.
 */
public class GetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Void> {
    private final DiscoverManager discoverManager;

    @Inject
    public GetPlaySomeoneNewNotifUseCase(DiscoverManager discoverManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.discoverManager = discoverManager;
    }

    /**
     * Emits true while the player has not opted out, so the value lines up with a checked play
     * someone new box.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // Deferred so the setting is read on each subscription, not when the observable is built.
        return Observable.defer(() -> Observable.just(!discoverManager.hasPlayerOptedOut()));
    }
}
