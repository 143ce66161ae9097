/*
 * Declares the two inventory endpoints as Retrofit calls: a POST that sends the item name, game id
 * and offline flag as query parameters, and a GET that returns the inventory result.
 */
package com.meldelix.words2.inventory.data;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

interface WFInventoryService {

    @POST("inventory_items/use")
    Observable<Response<Void>> useItem(@Query("product_identifier") String inventoryItemName,
                                       @Query("game_id") long gameId,
                                       @Query("offline_game") boolean isOfflineGame);

    @GET("inventory_items")
    Observable<InventoryItemsResult> getInventoryItems();

}
