/*
 * JSON model of one entry in the user's tileset inventory: a tileset id, collection progress and
 * target as ints, and completed_at as a long. CustomTilesetUserDataResponse holds a list of these
 * under tileset_inventory.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CustomTilesetUserDataInventoryResponse {
    @SerializedName("tileset_id")
    public abstract String tilesetId();
    @SerializedName("collection_progress")
    public abstract int collectionProgress();
    @SerializedName("collection_target")
    public abstract int collectionTarget();
    @SerializedName("completed_at")
    public abstract long completedAt();

    public static TypeAdapter<CustomTilesetUserDataInventoryResponse> typeAdapter(Gson gson) {
        return new AutoValue_CustomTilesetUserDataInventoryResponse$GsonTypeAdapter(gson);
    }
}
