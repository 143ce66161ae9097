/*
 * Exposes EconomyManager's coin-cap notifications to presenters through the UseCase base, ignoring
 * its Void input.
 */
package com.meldelix.words2.economy.domain;


import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits a CoinCapException each time a coin grant meets the coin cap. It never completes, so the subscriber must unsubscribe.
 */
public class CoinCapReachedUseCase extends UseCase<CoinCapException, Void> {
    private final EconomyManager economyManager;

    @Inject
    CoinCapReachedUseCase(EconomyManager economyManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<CoinCapException> buildUseCaseObservable(Void input) {
        // Unlike the claim use cases, no defer is used, so getCoinCapReachedObservable is called
        // when the stream is built, not when it is subscribed.
        return economyManager.getCoinCapReachedObservable();
    }
}
