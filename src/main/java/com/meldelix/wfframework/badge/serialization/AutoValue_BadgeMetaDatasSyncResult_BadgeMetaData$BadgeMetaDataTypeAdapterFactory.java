/*
 * Gson factory that returns the BadgeMetaData adapter for BadgeMetaDatasSyncResult$BadgeMetaData
 * or any subtype, and returns null for every other type so Gson keeps searching its other
 * factories.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapterFactory
        implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (!BadgeMetaDatasSyncResult$BadgeMetaData.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData$BadgeMetaDataTypeAdapter(gson);
    }
}
