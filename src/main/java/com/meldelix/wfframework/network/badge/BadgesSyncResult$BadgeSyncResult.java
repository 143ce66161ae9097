/*
 * Abstract badge entry whose accessors carry their JSON key names, with client configs and
 * inventory data allowed to be null. typeAdapterFactory() returns the factory whose adapter builds
 * the concrete entry, and since Gson cannot instantiate an abstract class, that factory must be
 * registered to parse this type.
 */
package com.meldelix.wfframework.network.badge;

import android.support.annotation.Nullable;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

public abstract class BadgesSyncResult$BadgeSyncResult {

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_BadgesSyncResult_BadgeSyncResult.typeAdapterFactory();
    }

    @SerializedName("badge_id")
    public abstract long badgeId();

    @SerializedName("image_name")
    public abstract String imageName();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("type")
    public abstract String type();

    /**
     * A null value here makes the adapter leave client_configs out when writing.
     */
    @Nullable
    @SerializedName("client_configs")
    public abstract String clientConfigs();

    /**
     * Read from and written to the JSON key inventory_item.
     */
    @Nullable
    @SerializedName("inventory_item")
    public abstract BadgesSyncResult$BadgeUserDataSyncResult userData();
}
