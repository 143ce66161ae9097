/*
 * Wraps EconomyManager.isProductEnabled for one item type in the UseCase base.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits whether the store offers the given item type to this user.
 */
public class GetPowerupEnabledUseCase extends UseCase<Boolean, InventoryItemType> {
    private final EconomyManager economyManager;

    /**
     * Unlike the sibling use cases, the leak monitor comes before the economy manager here, so a
     * factory must pass them in this order.
     */
    @Inject
    GetPowerupEnabledUseCase(MemoryLeakMonitor memoryLeakMonitor,
       EconomyManager economyManager,
       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(InventoryItemType itemType) {
        // fromCallable asks on subscription, emits one Boolean and completes; an exception from
        // isProductEnabled arrives as an error.
        return Observable.fromCallable(() -> economyManager.isProductEnabled(itemType));
    }
}
