/*
 * Exposes the mystery box manager's stream of opened boxes as a use case. The base class receives
 * the leak monitor and the two named schedulers, and buildUseCaseObservable supplies the stream
 * itself.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the claim type of each mystery box opened. Takes no input, so callers pass null.
 */
public class OnMysteryBoxOpenedUseCase extends UseCase<ClaimableItem.ClaimType, Void> {
    private final MysteryBoxManager mysteryBoxManager;

    @Inject
    public OnMysteryBoxOpenedUseCase(MysteryBoxManager mysteryBoxManager,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                     @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.mysteryBoxManager = mysteryBoxManager;
    }

    @Override
    public Observable<ClaimableItem.ClaimType> buildUseCaseObservable(Void input) {
        // The input is ignored, and every subscriber gets exactly the manager's observable. So
        // what is emitted, and whether it ever completes, is decided by MysteryBoxManager.
        return mysteryBoxManager.getMysteryBoxOpenedObservable();
    }
}
