/*
 * Concrete badge user-data value built by its adapter; it hands awardedAt to
 * BadgeUserDataSyncResultBase and supplies the factory that
 * BadgesSyncResult$BadgeUserDataSyncResult.typeAdapterFactory() returns.
 */
package com.meldelix.wfframework.network.badge;

import com.meldelix.wwf2.free.BadgeUserDataSyncResultBase;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_BadgesSyncResult_BadgeUserDataSyncResult extends BadgeUserDataSyncResultBase {
    AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(
            String awardedAt) {
        super(awardedAt);
    }

    /**
     * Each call returns a new factory instance.
     */
    public static AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$BadgeUserDataSyncResultTypeAdapterFactory typeAdapterFactory() {
        return new AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$BadgeUserDataSyncResultTypeAdapterFactory();
    }
}
// @formatter:on
