/*
 * Abstract model of badge metadata: the latest badges and a badge count. The SerializedName values
 * match the JSON names the adapter reads and writes, and typeAdapterFactory routes to the matching
 * Gson factory.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.util.List;

public abstract class BadgeMetaDatasSyncResult$BadgeMetaData {
    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData.typeAdapterFactory();
    }

    @SerializedName("latest_badges")
    public abstract List<BadgesSyncResult$BadgeSyncResult> badges();

    @SerializedName("badge_count")
    public abstract int badgeCount();
}
