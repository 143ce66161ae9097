/*
 * Gson TypeAdapterFactory that returns a new user-data adapter for
 * BadgesSyncResult$BadgeUserDataSyncResult and its subclasses, and null for other types, so that
 * Gson falls through to its remaining factories for them.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

// @formatter:off
@SuppressWarnings("all")
public final class AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$BadgeUserDataSyncResultTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // isAssignableFrom also accepts the concrete
        // AutoValue_BadgesSyncResult_BadgeUserDataSyncResult.
        if (!BadgesSyncResult$BadgeUserDataSyncResult.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$BadgeUserDataSyncResultTypeAdapter(gson);
    }
}
// @formatter:on
