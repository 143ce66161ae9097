/*
 * Use case that takes no input and hands back the repository's inventory-changed stream directly.
 * There is no defer, so the repository's observable is fetched as soon as buildUseCaseObservable
 * runs.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the key of each inventory item whose quantity changes. It never completes, so the subscriber must unsubscribe.
 */
public class GetInventoryChangedNotificationUseCase extends UseCase<String, Void> {
    private final InventoryRepository inventoryRepository;

    @Inject
    GetInventoryChangedNotificationUseCase(MemoryLeakMonitor memoryLeakMonitor,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler,
       InventoryRepository inventoryRepository) {
        // Unlike the other inventory use cases here, the repository comes last in this
        // constructor, after the base class arguments, and the factory follows that order.
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryRepository = inventoryRepository;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void input) {
        return inventoryRepository.getInventoryChangedObservable();
    }
}
