/*
 * Remote inventory operations: spending an item within a game, and fetching the inventory together
 * with any claimable items.
 */
package com.meldelix.words2.inventory.data;

import retrofit2.Response;

import rx.Observable;

public interface InventoryProvider {
  Observable<Response<Void>> useItem(String itemType, long gameId, boolean gameIsOffline);
  Observable<InventoryItemsResult> getInventoryItems();
}
