/*
 * Emits the coin payout that EconomyManager.getFtueCoinPayout returns, wrapped as a use case that
 * takes no input. The base UseCase receives the leak monitor and both schedulers.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GetStoreCoinFtuePayoutUseCase extends UseCase<Integer, Void> {
    private EconomyManager mEconomyManager;

    @Inject
    public GetStoreCoinFtuePayoutUseCase(EconomyManager economyManager,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        mEconomyManager = economyManager;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void aVoid) {
        // Deferring means getFtueCoinPayout runs once for each subscription, not when the
        // observable is built. Each subscriber therefore gets the payout as it stands at that
        // moment.
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                return mEconomyManager.getFtueCoinPayout();
            }
        });
    }
}
