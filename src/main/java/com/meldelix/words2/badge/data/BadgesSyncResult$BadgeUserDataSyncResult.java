/*
 * Gson model for the user's part of a badge entry, holding only the awarded_at text, read through
 * an AutoValue-generated type adapter.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class BadgesSyncResult$BadgeUserDataSyncResult {
    @SerializedName("awarded_at")
    public abstract String awardedAt();

    public static TypeAdapter<BadgesSyncResult$BadgeUserDataSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$GsonTypeAdapter(gson);
    }
}
