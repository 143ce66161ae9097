/*
 * Exposes the manager's claimed-status stream through the base UseCase with no transformation.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the result of each daily login bonus collection flow. Takes no input, so callers pass
 * null.
 */
public class OnDailyLoginBonusFlowFinishedUseCase extends UseCase<Boolean, Void> {
    private final DailyLoginBonusManager dailyLoginBonusManager;

    @Inject
    public OnDailyLoginBonusFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                                @Named("scheduler_observer") Scheduler observeScheduler,
                                                DailyLoginBonusManager dailyLoginBonusManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dailyLoginBonusManager = dailyLoginBonusManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // Unlike the other use cases here, it does not defer, so getClaimedStatusObservable is
        // called when the observable is built. Whether late subscribers see earlier results
        // depends on the stream the manager returns.
        return dailyLoginBonusManager.getClaimedStatusObservable();
    }
}
