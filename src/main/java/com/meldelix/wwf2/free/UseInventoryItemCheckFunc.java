package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;

import rx.Observable;
import rx.functions.Func1;

/**
 * Checks the local quantity for a use and deducts it, unless the use runs optimistically.
 */
public final class UseInventoryItemCheckFunc implements Func1<Long, Observable<Boolean>> {
    private final InventoryManager manager;
    private final boolean skipCheck;
    private final UseInventoryItemDatas.UseInventoryItemData data;

    private UseInventoryItemCheckFunc(InventoryManager manager, boolean skipCheck, UseInventoryItemDatas.UseInventoryItemData data) {
        this.manager = manager;
        this.skipCheck = skipCheck;
        this.data = data;
    }

    public static Func1<Long, Observable<Boolean>> lambdaFactory$(InventoryManager manager, boolean skipCheck, UseInventoryItemDatas.UseInventoryItemData data) {
        return new UseInventoryItemCheckFunc(manager, skipCheck, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Boolean> call(Long quantity) {
        return (Observable<Boolean>) InventoryManager.checkInventoryUse(manager, skipCheck, data, quantity);
    }
}
