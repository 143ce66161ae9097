/*
 * Concrete BadgeMetaDatasSyncResult that the JSON adapter instantiates; it passes the parsed
 * metadata to BadgeMetaDatasSyncResultValue's constructor and exposes the factory that registers
 * that adapter with Gson.
 */
package com.meldelix.wfframework.badge.serialization;

import com.meldelix.wwf2.free.BadgeMetaDatasSyncResultValue;

final class AutoValue_BadgeMetaDatasSyncResult extends BadgeMetaDatasSyncResultValue {
    AutoValue_BadgeMetaDatasSyncResult(BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData) {
        super(badgeMetaData);
    }

    public static AutoValue_BadgeMetaDatasSyncResult$BadgeMetaDatasSyncResultTypeAdapterFactory typeAdapterFactory() {
        return new AutoValue_BadgeMetaDatasSyncResult$BadgeMetaDatasSyncResultTypeAdapterFactory();
    }
}
