/*
 * Hands the list to RemoteServiceResult as its value, so handleSuccess completes the app model
 * callback with it, and keeps the same list typed for getInventoryItems.
 */
package com.meldelix.wfframework.remoteservice;

import com.meldelix.wfframework.datamodel.GameInventoryItem;

import java.util.List;

/**
 * The inventory items the server holds for a game.
 */
public class RemoteServiceGameInventoryResult extends RemoteServiceResult {
    private final List<GameInventoryItem> mInventoryItems;

    public RemoteServiceGameInventoryResult(List<GameInventoryItem> inventoryItems) {
        super(inventoryItems);
        mInventoryItems = inventoryItems;
    }

    public List<GameInventoryItem> getInventoryItems() {
        return mInventoryItems;
    }
}
