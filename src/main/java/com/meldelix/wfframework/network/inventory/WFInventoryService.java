/*
 * A GET of a game's inventory items with the game id in the path; the JSON array answer is read
 * into a list.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wfframework.datamodel.GameInventoryItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service of a game's inventory items.
 */
interface WFInventoryService {

    @GET("games/{game_id}/inventory_items")
    Call<List<GameInventoryItem>> fetchGameInventory(@Path("game_id") long gameId);
}
