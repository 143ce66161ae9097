/*
 * Streams the store's product types from the economy manager as separate items, so a subscriber
 * can filter or collect them with ordinary operators; the input decides only which list the
 * manager returns.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryItemType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the inventory item types of the store one by one, then completes. With true as input only
 * the types enabled for this user are emitted; with false every known type is.
 */
public class GetValidProductTypesUseCase extends UseCase<InventoryItemType, Boolean> {
    private final EconomyManager economyManager;

    @Inject
    GetValidProductTypesUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                @Named("scheduler_observer") Scheduler observerScheduler,
                                EconomyManager economyManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<InventoryItemType> buildUseCaseObservable(Boolean enabledOnly) {
        // defer fetches the list at subscription rather than at build, and from then emits each
        // element in list order and completes, so an empty list gives completion with no items.
        return Observable.defer(() -> Observable.from(economyManager.getValidProductTypes(enabledOnly)));
    }
}
