package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;

import retrofit2.Response;
import rx.functions.Func1;

/**
 * Maps the server's answer to an inventory item use to whether it succeeded, queuing a retry
 * when it did not.
 */
public final class UseInventoryItemResponseMapper implements Func1<Response<Void>, Boolean> {
    private final InventoryManager manager;
    private final UseInventoryItemDatas.UseInventoryItemData data;

    private UseInventoryItemResponseMapper(InventoryManager manager, UseInventoryItemDatas.UseInventoryItemData data) {
        this.manager = manager;
        this.data = data;
    }

    public static Func1<Response<Void>, Boolean> lambdaFactory$(InventoryManager manager, UseInventoryItemDatas.UseInventoryItemData data) {
        return new UseInventoryItemResponseMapper(manager, data);
    }

    @Override
    public Boolean call(Response<Void> response) {
        return InventoryManager.handleUseResponse(manager, data, response);
    }
}
