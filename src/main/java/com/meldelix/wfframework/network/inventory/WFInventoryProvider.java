/*
 * Passes the game id to the Retrofit service and enqueues the call, so the request runs off the
 * caller's thread and the result reaches the callback through WFServiceCallback.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

/**
 * Retrofit-backed InventoryProvider.
 */
public class WFInventoryProvider extends WFBaseProvider<WFInventoryService> implements InventoryProvider {

    public WFInventoryProvider(String gameType, String baseUrl) {
        super(gameType, baseUrl);
    }

    /**
     * Tells WFBaseProvider which Retrofit interface to build into the service field.
     */
    @Override
    protected Class<WFInventoryService> getServiceClass() {
        return WFInventoryService.class;
    }

    @Override
    public void fetchGameInventory(long gameId, IRemoteServiceCallback<List<GameInventoryItem>> callback) {
        service.fetchGameInventory(gameId).enqueue(new WFServiceCallback<>(callback));
    }
}
