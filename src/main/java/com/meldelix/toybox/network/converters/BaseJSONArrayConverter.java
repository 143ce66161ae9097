package com.meldelix.toybox.network.converters;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base for custom converters that parse a JSON array response.
 * This is useful when the API does not return consistent response
 * objects. Allows API to return the response object rather than the
 * generic backing object.
 *
 */
public abstract class BaseJSONArrayConverter<Serializer, V> extends BaseConverter<Serializer, V> {
    private static final String tag = BaseJSONArrayConverter.class.getSimpleName();

    public BaseJSONArrayConverter(@NonNull String key, Serializer serializer) {
        super(key, serializer);
    }

    @Override
    public V convert(ResponseBody responseBody) throws IOException {
        // string() reads the whole body into memory and consumes it, so it can be read only once.
        String responseString = responseBody.string();
        V retVal;

        try {
            retVal = parse(new JSONArray(responseString));
        }
        catch (JSONException e) {
            Log.w(tag, "Could not parse input: " + responseString, e);
            retVal = null;
        }

        return retVal;
    }

    protected abstract V parse(JSONArray jsonArray) throws JSONException;
}
