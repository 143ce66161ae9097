/*
 * Concrete result that the badges adapter constructs; it passes the list to BadgesSyncResultBase
 * and provides the factory that BadgesSyncResult.typeAdapterFactory() returns.
 */
package com.meldelix.wfframework.network.badge;

import com.meldelix.wwf2.free.BadgesSyncResultBase;

import java.util.List;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_BadgesSyncResult extends BadgesSyncResultBase {
    AutoValue_BadgesSyncResult(
            List<BadgesSyncResult$BadgeSyncResult> badges) {
        super(badges);
    }

    /**
     * Each call returns a new factory instance.
     */
    public static AutoValue_BadgesSyncResult$BadgesSyncResultTypeAdapterFactory typeAdapterFactory() {
        return new AutoValue_BadgesSyncResult$BadgesSyncResultTypeAdapterFactory();
    }
}
// @formatter:on
