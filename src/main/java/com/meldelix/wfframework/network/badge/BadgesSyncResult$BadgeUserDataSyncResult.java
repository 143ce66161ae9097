/*
 * Abstract badge user-data value holding only the award time string under the JSON key
 * "awarded_at", with typeAdapterFactory() supplying the Gson factory for its concrete form.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public abstract class BadgesSyncResult$BadgeUserDataSyncResult {

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_BadgesSyncResult_BadgeUserDataSyncResult.typeAdapterFactory();
    }

    @SerializedName("awarded_at")
    public abstract String awardedAt();
}
