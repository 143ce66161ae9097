/*
 * Concrete badge entry that the badge adapter constructs, handing all six values to
 * BadgeSyncResultBase in the order badgeId, imageName, title, type, clientConfigs, userData. Its
 * static typeAdapterFactory() is what BadgesSyncResult$BadgeSyncResult.typeAdapterFactory()
 * returns, a new factory on each call.
 */
package com.meldelix.wfframework.network.badge;

import com.meldelix.wwf2.free.BadgeSyncResultBase;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_BadgesSyncResult_BadgeSyncResult extends BadgeSyncResultBase {
    /**
     * The four String parameters are positional, so the adapter's call must keep this order;
     * swapping two of them would still compile.
     */
    AutoValue_BadgesSyncResult_BadgeSyncResult(long badgeId,
                                               String imageName,
                                               String title,
                                               String type,
                                               String clientConfigs,
                                               BadgesSyncResult$BadgeUserDataSyncResult userData) {
        super(badgeId, imageName, title, type, clientConfigs, userData);
    }

    public static AutoValue_BadgesSyncResult_BadgeSyncResult$BadgeSyncResultTypeAdapterFactory typeAdapterFactory() {
        return new AutoValue_BadgesSyncResult_BadgeSyncResult$BadgeSyncResultTypeAdapterFactory();
    }
}
// @formatter:on
