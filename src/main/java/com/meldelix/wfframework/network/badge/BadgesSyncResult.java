/*
 * Abstract top-level badge sync reply holding the list of badge entries under "badges";
 * typeAdapterFactory() returns the Gson factory that parses the reply into its concrete form.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class BadgesSyncResult {

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_BadgesSyncResult.typeAdapterFactory();
    }

    @SerializedName("badges")
    public abstract List<BadgesSyncResult$BadgeSyncResult> badges();
}
