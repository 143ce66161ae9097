/*
 * Gson TypeAdapterFactory that returns a new BadgesSyncResult adapter for BadgesSyncResult or any
 * subtype, and null for every other type so that Gson goes on to its other factories.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

// @formatter:off
@SuppressWarnings("all")
public final class AutoValue_BadgesSyncResult$BadgesSyncResultTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // isAssignableFrom also accepts AutoValue_BadgesSyncResult, so a request for the concrete
        // class gets the same adapter.
        if (!BadgesSyncResult.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new AutoValue_BadgesSyncResult$BadgesSyncResultTypeAdapter(gson);
    }
}
// @formatter:on
