/*
 * Wraps InventoryManager.toggleInventoryItem as a use case. Callers build a
 * ToggleInventoryItemData with create(), and the returned observable emits the Boolean that the
 * manager's observable emits. The UseCase base receives the memory leak monitor and the subscriber
 * and observer schedulers. The item type, product and store subtab travel together in the data
 * object, so one call carries everything the toggle needs.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Switches a toggleable store item on or off, such as equipping or removing a profile frame.
 */
public class ToggleInventoryItemUseCase extends UseCase<Boolean, ToggleInventoryItemUseCase.ToggleInventoryItemData> {
    private final InventoryManager inventoryManager;

    @Inject
    ToggleInventoryItemUseCase(InventoryManager inventoryManager,
                               MemoryLeakMonitor memoryLeakMonitor,
                               @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                               @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(ToggleInventoryItemData data) {
        // Deferred so each subscription calls toggleInventoryItem anew; building the observable
        // alone changes nothing in the inventory.
        return Observable.defer(() -> inventoryManager.toggleInventoryItem(data.itemType(), data.product(), data.categoryType()));
    }

    public abstract static class ToggleInventoryItemData {
        public abstract InventoryItemType itemType();

        public abstract Product product();

        public abstract StoreSubtab categoryType();

        /**
         * The three arguments map in order to itemType(), product() and categoryType().
         */
        public static ToggleInventoryItemData create(InventoryItemType itemType, Product product, StoreSubtab categoryType) {
            return new AutoValue_ToggleInventoryItemUseCase_ToggleInventoryItemData(itemType, product, categoryType);
        }
    }
}
