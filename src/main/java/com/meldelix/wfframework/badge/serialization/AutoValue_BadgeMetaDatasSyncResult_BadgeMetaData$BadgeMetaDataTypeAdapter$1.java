/*
 * TypeToken subclass that captures the full generic type List<BadgesSyncResult$BadgeSyncResult>.
 * This lets Gson look up an adapter for the parameterised list, so each element is read with the
 * element type's adapter rather than as a raw List.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.reflect.TypeToken;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.util.List;

final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter$1 extends TypeToken<List<BadgesSyncResult$BadgeSyncResult>> {
    /**
     * The adapter that created this token, passed in from its constructor.
     */
    final AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter typeAdapter;

    AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter$1(AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter autoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter) {
        this.typeAdapter = autoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter;
    }
}
