/*
 * Exposes the manager's flow-finished relay, the receiving end of what
 * MysteryBoxFlowFinishedUseCase sends. Because the relay does not replay, a subscriber learns only
 * of flows that finish after it subscribes.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits each time a mystery box flow finishes, with whether the box was claimed. Takes no input,
 * so callers pass null.
 */
public class OnMysteryBoxFlowFinishedUseCase extends UseCase<Boolean, Void> {
    private final MysteryBoxManager mysteryBoxManager;

    @Inject
    public OnMysteryBoxFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                           @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                           @Named("scheduler_observer") Scheduler observeScheduler,
                                           MysteryBoxManager mysteryBoxManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.mysteryBoxManager = mysteryBoxManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        // Every build returns the same relay stream and ignores its input.
        return mysteryBoxManager.getMysteryBoxFlowFinishedObservable();
    }
}
