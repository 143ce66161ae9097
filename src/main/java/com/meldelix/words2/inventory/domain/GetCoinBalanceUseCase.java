/*
 * Use case that takes no input and wraps the inventory manager's coin balance stream. The base
 * UseCase receives the leak monitor and both schedulers.
 */
package com.meldelix.words2.inventory.domain;


import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the coin balance now, then each time it changes. It never completes, so the subscriber must unsubscribe.
 */
public class GetCoinBalanceUseCase extends UseCase<Long, Void> {
    private final InventoryManager inventoryManager;

    @Inject
    GetCoinBalanceUseCase(InventoryManager inventoryManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void input) {
        // defer calls getCoinBalanceObservable only when a subscriber arrives, and again for each
        // new subscriber, rather than once when the use case observable is built.
        return Observable.defer(inventoryManager::getCoinBalanceObservable);
    }
}
