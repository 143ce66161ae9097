/*
 * Exposes a static create that returns a new AutoValueGson_W3GsonAdapterFactory for registering
 * with a Gson builder.
 */
package com.meldelix.wwf3.network;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson adapters of the Words3 AutoValue types; the generated AutoValueGson_W3GsonAdapterFactory
 * picks the adapter for each type.
 */
public abstract class W3GsonAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_W3GsonAdapterFactory();
    }
}
