/*
 * Batch form of the single-item claim: passes a list of ids to ClaimableManager.claim through the
 * UseCase base, which receives the leak monitor and the two named schedulers.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Claims several claimable items by id and emits one result holding all their granted products.
 */
public class ClaimClaimableItemsUseCase extends UseCase<ClaimableClaimResult, List<Long>> {
    private final ClaimableManager claimableManager;

    @Inject
    ClaimClaimableItemsUseCase(ClaimableManager claimableManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.claimableManager = claimableManager;
    }

    @Override
    public Observable<ClaimableClaimResult> buildUseCaseObservable(List<Long> claimableIds) {
        // defer delays calling claim until subscription, and the lambda holds the caller's list
        // itself, not a copy, so ids added or removed before subscribing change what is claimed.
        return Observable.defer(() -> claimableManager.claim(claimableIds));
    }
}
