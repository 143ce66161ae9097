/*
 * Exposes the drip manager's flow-finished stream as a no-input UseCase of Boolean. The named
 * subscriber and observer schedulers are passed to the base UseCase.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits each time a daily drip flow finishes, with whether it was ended by a logout. Takes no input, so callers pass
 * null.
 */
public class OnDailyDripFlowFinishedUseCase extends UseCase<Boolean, Void> {
    private final W3DailyDripManager dripManager;

    @Inject
    public OnDailyDripFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                @Named("scheduler_observer") Scheduler observeScheduler,
                W3DailyDripManager dripManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dripManager = dripManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // The input is ignored. The manager's observable is returned without defer or mapping, so
        // emission timing and values come straight from the manager.
        return dripManager.getFlowFinishedObservable();
    }
}
