/*
 * Reports the end of a mystery box flow to the shared manager, which relays it to whoever
 * subscribes to its flow-finished observable, such as OnMysteryBoxFlowFinishedUseCase. Nothing is
 * sent until the returned observable is subscribed.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The Boolean parameter, whether the box was claimed, is forwarded unchanged to
 * MysteryBoxManager.onMysteryBoxFlowFinished.
 */
public class MysteryBoxFlowFinishedUseCase extends UseCase<Void, Boolean> {
    private final MysteryBoxManager mysteryBoxManager;

    @Inject
    public MysteryBoxFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                         @Named("scheduler_observer") Scheduler observeScheduler,
                                         MysteryBoxManager mysteryBoxManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.mysteryBoxManager = mysteryBoxManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(final Boolean claimSucceeded) {
        // Deferred, so the manager is told on each subscription; the stream completes empty.
        return Observable.defer(() -> {
            // A null parameter counts as not claimed, so unboxing never throws here. For example,
            // null and false both send false, and only true sends true.
            mysteryBoxManager.onMysteryBoxFlowFinished(claimSucceeded != null && claimSucceeded);
            return Observable.<Void>empty();
        });
    }
}
