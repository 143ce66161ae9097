/*
 * Finishes the daily-login-bonus claim flow. Whatever flag it is given, it tells the React Native
 * bridge to end the claim sequence and emits a single true.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class BridgedDailyLoginBonusFlowFinishedUseCase extends UseCase<Boolean, Boolean> {

    private W3DailyLoginBonusRNBridge bridge;

    @Inject
    public BridgedDailyLoginBonusFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                       @Named("scheduler_observer") Scheduler observeScheduler,
                                   W3DailyLoginBonusRNBridge bridge) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.bridge = bridge;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean flag) {
        // The bridge call runs when the observable is built, not when it is subscribed, so calling
        // buildUseCaseObservable alone ends the sequence even if nothing subscribes.
        bridge.endClaimSequence();
        return Observable.just(true);
    }
}
