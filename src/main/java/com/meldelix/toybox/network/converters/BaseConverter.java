/*
 * Base for response converters that ServiceConverterFactory stores under getKey(); each pairs that
 * key with an optional serializer and turns a ResponseBody into a V.
 */
package com.meldelix.toybox.network.converters;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Base converter type
 *
 */
public abstract class BaseConverter<Serializer, V> {
    private final String key;
    public final Serializer serializer;

    public BaseConverter(@NonNull String key, Serializer serializer) {
        this.key = key;
        this.serializer = serializer;
    }

    public String getKey() {
        return key;
    }

    public abstract V convert(ResponseBody responseBody) throws IOException;
}
