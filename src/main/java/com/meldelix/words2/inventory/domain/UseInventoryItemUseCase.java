/*
 * Wraps InventoryManager's item use as a UseCase whose parameter is the item use data, handing the
 * injected subscribe and observe schedulers to the UseCase base.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas.UseInventoryItemData;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class UseInventoryItemUseCase extends UseCase<Boolean, UseInventoryItemDatas.UseInventoryItemData> {
    private final InventoryManager inventoryManager;

    @Inject
    public UseInventoryItemUseCase(InventoryManager inventoryManager, MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscribingScheduler,
            @Named("scheduler_observer") Scheduler observingScheduler) {
        super(memoryLeakMonitor, subscribingScheduler, observingScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(UseInventoryItemDatas.UseInventoryItemData params) {
        return this.inventoryManager.useInventoryItem(params, true);
    }
}
