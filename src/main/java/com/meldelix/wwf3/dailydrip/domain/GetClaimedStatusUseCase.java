/*
 * Wraps the daily drip manager's claimed-status stream as a UseCase that takes no input. The named
 * subscriber and observer schedulers are handed straight to the base UseCase.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the claimed status of the daily drip each time it changes. Takes no input, so callers pass
 * null.
 */
public class GetClaimedStatusUseCase extends UseCase<Boolean, Void> {
    private final W3DailyDripManager dripManager;

    @Inject
    public GetClaimedStatusUseCase(MemoryLeakMonitor memoryLeakMonitor,
                @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                @Named("scheduler_observer") Scheduler observeScheduler,
                W3DailyDripManager dripManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dripManager = dripManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // The input is ignored and the manager's observable is returned as is, with no defer or
        // mapping, so what it emits and when is decided by the manager.
        return dripManager.GetClaimedStatusObservable();
    }
}
