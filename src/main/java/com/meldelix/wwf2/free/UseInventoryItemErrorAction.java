package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;

import rx.functions.Action1;

/**
 * Logs an error thrown while using an inventory item and queues the use for a retry.
 */
public final class UseInventoryItemErrorAction implements Action1<Throwable> {
    private final InventoryManager manager;
    private final UseInventoryItemDatas.UseInventoryItemData data;

    private UseInventoryItemErrorAction(InventoryManager manager, UseInventoryItemDatas.UseInventoryItemData data) {
        this.manager = manager;
        this.data = data;
    }

    public static Action1<Throwable> lambdaFactory$(InventoryManager manager, UseInventoryItemDatas.UseInventoryItemData data) {
        return new UseInventoryItemErrorAction(manager, data);
    }

    @Override
    public void call(Throwable throwable) {
        InventoryManager.handleUseError(manager, data, throwable);
    }
}
