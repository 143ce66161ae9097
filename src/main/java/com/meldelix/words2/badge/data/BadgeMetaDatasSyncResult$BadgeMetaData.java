/*
 * Gson-bound body of a badge count push, holding the latest badges and the total count.
 * BadgeRepository.onBadgeMetaDataReceived parses it directly and stores both parts.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's latest badges and badge count, as the JSON keys "latest_badges" and "badge_count" give
 * them.
 */
public abstract class BadgeMetaDatasSyncResult$BadgeMetaData {
    /**
     * Elements share the shape used in a full badge sync, so the repository converts them with the
     * same code.
     */
    @SerializedName("latest_badges")
    public abstract List<BadgesSyncResult.BadgeSyncResult> badges();

    @SerializedName("badge_count")
    public abstract int badgeCount();

    public static TypeAdapter<BadgeMetaDatasSyncResult$BadgeMetaData> typeAdapter(Gson gson) {
        // Gson uses the adapter that AutoValue generated for this abstract class.
        return new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$GsonTypeAdapter(gson);
    }
}
