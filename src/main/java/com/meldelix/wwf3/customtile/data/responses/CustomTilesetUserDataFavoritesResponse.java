/*
 * JSON model of the favorites block in the user's tileset data: one roll group under
 * common_roll_group and one under rare_roll_group. typeAdapter(gson) returns a new adapter per
 * call.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CustomTilesetUserDataFavoritesResponse {
    @SerializedName("common_roll_group")
    public abstract String commonRollGroup();
    @SerializedName("rare_roll_group")
    public abstract String rareRollGroup();

    public static TypeAdapter<CustomTilesetUserDataFavoritesResponse> typeAdapter(Gson gson) {
        return new AutoValue_CustomTilesetUserDataFavoritesResponse$GsonTypeAdapter(gson);
    }
}
