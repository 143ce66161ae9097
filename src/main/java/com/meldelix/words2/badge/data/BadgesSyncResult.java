package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-bound sync response; the generated AutoValue adapter maps the JSON "badges" array to
 * badges().
 */
public abstract class BadgesSyncResult {
    @SerializedName("badges")
    public abstract List<BadgesSyncResult$BadgeSyncResult> badges();

    public static TypeAdapter<BadgesSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_BadgesSyncResult$GsonTypeAdapter(gson);
    }
}
