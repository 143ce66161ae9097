/*
 * Abstract sync result wrapping one badge metadata object under the JSON name "badges", with
 * typeAdapterFactory returning its Gson factory.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public abstract class BadgeMetaDatasSyncResult {
    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_BadgeMetaDatasSyncResult.typeAdapterFactory();
    }

    @SerializedName("badges")
    public abstract BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData();

}
