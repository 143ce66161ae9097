/*
 * Use case that answers one question per subscription. It takes an item type and a store subtab
 * packed into GetInventoryItemActiveData and asks the inventory manager whether that item is
 * active there. The nested abstract class is the input type, and its create method builds the
 * immutable value.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits whether a toggleable store item is switched on, such as the profile frame in use.
 */
public class GetInventoryItemActiveUseCase extends UseCase<Boolean, GetInventoryItemActiveUseCase.GetInventoryItemActiveData> {
    private final InventoryManager inventoryManager;

    @Inject
    GetInventoryItemActiveUseCase(InventoryManager inventoryManager,
                                  MemoryLeakMonitor memoryLeakMonitor,
                                  @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                  @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(GetInventoryItemActiveData data) {
        // fromCallable runs the check when subscribed, emits one value and completes. An exception
        // from the manager arrives as onError instead of being thrown to the caller.
        return Observable.fromCallable(() -> inventoryManager.isInventoryItemActive(data.itemType(), data.categoryType()));
    }

    public abstract static class GetInventoryItemActiveData {
        public abstract InventoryItemType itemType();

        public abstract StoreSubtab categoryType();

        /**
         * Both arguments must be non-null, or the value class throws a NullPointerException.
         */
        public static GetInventoryItemActiveData create(InventoryItemType itemType, StoreSubtab categoryType) {
            return new AutoValue_GetInventoryItemActiveUseCase_GetInventoryItemActiveData(itemType, categoryType);
        }
    }
}
