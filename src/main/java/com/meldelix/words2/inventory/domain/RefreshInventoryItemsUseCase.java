/*
 * Use case with no input and no meaningful output value that runs the inventory manager's refresh
 * when subscribed.
 */
package com.meldelix.words2.inventory.domain;


import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Fetches the inventory from the server and applies it.
 */
public class RefreshInventoryItemsUseCase extends UseCase<Void, Void> {
    private final InventoryManager inventoryManager;

    @Inject
    RefreshInventoryItemsUseCase(InventoryManager inventoryManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Void input) {
        // defer keeps refreshInventoryItems from being called when the observable is built. The
        // refresh starts at subscription and runs again for each new subscription.
        return Observable.defer(inventoryManager::refreshInventoryItems);
    }
}
