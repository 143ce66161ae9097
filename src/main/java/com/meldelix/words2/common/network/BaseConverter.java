/*
 * Base for converters that turn an OkHttp ResponseBody into a value of type V. Each converter
 * holds a string key and a serializer whose type the subclasses choose.
 */
package com.meldelix.words2.common.network;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class BaseConverter<Serializer, V> {
    private final String mKey;
    protected final Serializer mSerializer;

    protected BaseConverter(String key, Serializer serializer) {
        mKey = key;
        mSerializer = serializer;
    }

    public String getKey() {
        return mKey;
    }

    public abstract V convert(ResponseBody response) throws IOException;
}
