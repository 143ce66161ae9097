/*
 * Concrete badge metadata that the JSON adapter instantiates, forwarding the parsed badge list and
 * count to BadgeMetaDataValue's constructor and exposing the factory that registers the matching
 * adapter.
 */
package com.meldelix.wfframework.badge.serialization;

import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.wwf2.free.BadgeMetaDataValue;

import java.util.List;

final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData extends BadgeMetaDataValue {
    AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(List<BadgesSyncResult$BadgeSyncResult> list, int i) {
        super(list, i);
    }

    public static AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapterFactory typeAdapterFactory() {
        return new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapterFactory();
    }
}
