/*
 * Top-level JSON model of the user's tileset data: the inventory list, the equipped tileset id,
 * the favorites block and a display toggle, each tied to its snake_case key.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class CustomTilesetUserDataResponse {
    @SerializedName("tileset_inventory")
    public abstract List<CustomTilesetUserDataInventoryResponse> tilesetInventory();
    @SerializedName("equipped_tileset_id")
    public abstract String equippedTilesetId();
    @SerializedName("favorites")
    public abstract CustomTilesetUserDataFavoritesResponse favorites();
    /**
     * When this key is absent or null in the JSON, the adapter leaves it at its default, which is
     * false unless setDefaultDisplayToggle was called.
     */
    @SerializedName("display_toggle")
    public abstract boolean displayToggle();

    /**
     * Returns a new adapter on each call, so defaults set on one adapter do not affect another.
     */
    public static TypeAdapter<CustomTilesetUserDataResponse> typeAdapter(Gson gson) {
        return new AutoValue_CustomTilesetUserDataResponse$GsonTypeAdapter(gson);
    }

}
