/*
 * Asynchronous fetch keyed by game id; the items arrive through the callback as a list of
 * GameInventoryItem.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

/**
 * Fetches the inventory items used in a game.
 */
public interface InventoryProvider {

    void fetchGameInventory(long gameId, IRemoteServiceCallback<List<GameInventoryItem>> callback);
}
