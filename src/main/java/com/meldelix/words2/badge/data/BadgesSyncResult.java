/*
 * Top-level Gson model of a badge sync response: a badges list whose entries are the nested
 * BadgeSyncResult, each read by its own AutoValue-generated adapter that typeAdapter returns.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class BadgesSyncResult {
    @SerializedName("badges")
    public abstract List<BadgesSyncResult.BadgeSyncResult> badges();

    public static TypeAdapter<BadgesSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_BadgesSyncResult$GsonTypeAdapter(gson);
    }

    /**
     * Same fields and JSON keys as the top-level BadgesSyncResult$BadgeSyncResult class; badges()
     * lists this nested type, while its userData still uses the top-level
     * BadgesSyncResult$BadgeUserDataSyncResult.
     */
    public abstract static class BadgeSyncResult {
        @SerializedName("badge_id")
        public abstract long badgeId();

        @SerializedName("client_configs")
        public abstract String clientConfigs();

        @SerializedName("image_name")
        public abstract String imageName();

        @SerializedName("inventory_item")
        public abstract BadgesSyncResult$BadgeUserDataSyncResult userData();

        @SerializedName("title")
        public abstract String title();

        @SerializedName("type")
        public abstract String type();

        public static TypeAdapter<BadgeSyncResult> typeAdapter(Gson gson) {
            return new AutoValue_BadgesSyncResult_BadgeSyncResult$GsonTypeAdapter(gson);
        }
    }
}
