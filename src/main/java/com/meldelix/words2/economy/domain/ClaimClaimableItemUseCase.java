/*
 * Wraps ClaimableManager.claim for a single id in the UseCase base, which is given the leak
 * monitor and the two named schedulers to run the claim on.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Claims one claimable item by id and emits its claim result.
 */
public class ClaimClaimableItemUseCase extends UseCase<ClaimableClaimResult, Long> {
    private final ClaimableManager claimableManager;

    @Inject
    ClaimClaimableItemUseCase(ClaimableManager claimableManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.claimableManager = claimableManager;
    }

    @Override
    public Observable<ClaimableClaimResult> buildUseCaseObservable(Long claimableId) {
        // defer postpones the claim call until subscription, so merely building the observable
        // never calls claim, and each new subscription calls it anew.
        return Observable.defer(() -> claimableManager.claim(claimableId));
    }
}
