/*
 * Gson factory that returns the BadgeMetaDatasSyncResult adapter for that type or any subtype of
 * it, and returns null for every other type so Gson moves on to its next factory.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class AutoValue_BadgeMetaDatasSyncResult$BadgeMetaDatasSyncResultTypeAdapterFactory
        implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (!BadgeMetaDatasSyncResult.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        // A new adapter is built on each call, and its constructor resolves the nested metadata
        // adapter from the same Gson instance.
        return (TypeAdapter<T>) new AutoValue_BadgeMetaDatasSyncResult$BadgeMetaDatasSyncResultTypeAdapter(gson);
    }
}
