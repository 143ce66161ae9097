/*
 * Gson-bound outer object of a badge count update, with a single nested field. BadgeRepository
 * parses the nested type directly rather than this wrapper.
 */
package com.meldelix.words2.badge.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound badge meta data update of one user; the generated AutoValue adapter maps the JSON
 * "badges" object to badgeMetaData().
 */
public abstract class BadgeMetaDatasSyncResult {
    @SerializedName("badges")
    public abstract BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData();

    public static TypeAdapter<BadgeMetaDatasSyncResult> typeAdapter(Gson gson) {
        // The generated adapter builds the AutoValue implementation of this class.
        return new AutoValue_BadgeMetaDatasSyncResult$GsonTypeAdapter(gson);
    }
}
