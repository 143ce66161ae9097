/*
 * Entry point to the Gson adapters for the WF AutoValue types; every create call returns a new
 * factory instance.
 */
package com.meldelix.words2.common.network;

import com.google.gson.TypeAdapterFactory;

/**
 * Gson adapters of the WF AutoValue types; the generated AutoValueGson_WFGsonAdapterFactory picks
 * the adapter for each type.
 */
public abstract class WFGsonAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_WFGsonAdapterFactory();
    }
}
