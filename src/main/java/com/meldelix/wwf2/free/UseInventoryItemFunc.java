package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;

import rx.Observable;
import rx.functions.Func1;

/**
 * Sends an inventory item use to the server once the local check passed.
 */
public final class UseInventoryItemFunc implements Func1<Boolean, Observable<Boolean>> {
    private final InventoryManager manager;
    private final UseInventoryItemDatas.UseInventoryItemData data;

    private UseInventoryItemFunc(InventoryManager manager, UseInventoryItemDatas.UseInventoryItemData data) {
        this.manager = manager;
        this.data = data;
    }

    public static Func1<Boolean, Observable<Boolean>> lambdaFactory$(InventoryManager manager, UseInventoryItemDatas.UseInventoryItemData data) {
        return new UseInventoryItemFunc(manager, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Boolean> call(Boolean checked) {
        return (Observable<Boolean>) InventoryManager.applyInventoryUse(manager, data);
    }
}
