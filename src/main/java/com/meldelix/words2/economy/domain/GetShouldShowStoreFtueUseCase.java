/*
 * Emits a single flag fetched from the economy manager. The use case adds no logic of its own and
 * takes no input, and it hands the leak monitor and both named schedulers to the UseCase base
 * class.
 */
package com.meldelix.words2.economy.domain;


import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits whether the store introduction should show: the economy is on and the user has not seen it.
 */
public class GetShouldShowStoreFtueUseCase extends UseCase<Boolean, Void> {
    private final EconomyManager economyManager;

    @Inject
    GetShouldShowStoreFtueUseCase(EconomyManager economyManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // fromCallable repeats the read on each subscription, so a resubscribe sees a flag that
        // changed since the last one.
        return Observable.fromCallable(economyManager::shouldShowStoreFtue);
    }
}
