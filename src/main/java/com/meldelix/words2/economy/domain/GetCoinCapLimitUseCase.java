/*
 * Wraps EconomyManager.getCoinCapLimit for the UseCase base, ignoring the Void input.
 */
package com.meldelix.words2.economy.domain;


import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the coin cap: the most coins a balance can reach through grants.
 */
public class GetCoinCapLimitUseCase extends UseCase<Long, Void> {
    private final EconomyManager economyManager;

    @Inject
    GetCoinCapLimitUseCase(EconomyManager economyManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void input) {
        // fromCallable reads the limit when subscribed, emits that single Long and completes; an
        // exception thrown by getCoinCapLimit reaches the subscriber as an error.
        return Observable.fromCallable(economyManager::getCoinCapLimit);
    }
}
