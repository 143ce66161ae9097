/*
 * Use case that takes an item type and returns the inventory manager's observable for that item.
 * The base UseCase receives the leak monitor and the two schedulers.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the inventory item of a type now, then each time its quantity changes.
 */
public class GetInventoryItemUseCase extends UseCase<InventoryItem, InventoryItemType> {
    private final InventoryManager inventoryManager;

    @Inject
    GetInventoryItemUseCase(InventoryManager inventoryManager,
       MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<InventoryItem> buildUseCaseObservable(InventoryItemType itemType) {
        // defer delays the manager call until subscription and repeats it for each subscriber, so
        // every subscriber gets a stream built at its own subscription time for the item type
        // passed in.
        return Observable.defer(() -> inventoryManager.getInventoryItemObservable(itemType));
    }
}
