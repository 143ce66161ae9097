/*
 * Wraps the end of a collection flow in a use case, passing the two named schedulers and the leak
 * monitor to the base UseCase. Subscribing is what tells the manager.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The Boolean parameter, whether the reward was collected, is forwarded unchanged to
 * DailyLoginBonusManager.endRewardCollectionFlow.
 */
public class DailyLoginBonusFlowFinishedUseCase extends UseCase<Void, Boolean> {
    private final DailyLoginBonusManager dailyLoginBonusManager;

    @Inject
    public DailyLoginBonusFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                              @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                              @Named("scheduler_observer") Scheduler observeScheduler,
                                              DailyLoginBonusManager dailyLoginBonusManager) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.dailyLoginBonusManager = dailyLoginBonusManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(final Boolean collected) {
        // Deferred, so the manager is told on each subscription; the stream completes empty.
        return Observable.defer(() -> {
            // A null flag counts as not collected, so the manager always receives a plain boolean.
            dailyLoginBonusManager.endRewardCollectionFlow(collected != null && collected);
            // No item is emitted. Subscribers see only completion, or an error if the manager
            // throws inside defer.
            return Observable.<Void>empty();
        });
    }
}
