/*
 * Reads the whole response body as text, parses it as a JSONObject and hands that to the
 * subclass's parse to build the result.
 */
package com.meldelix.toybox.network.converters;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJSONObjectConverter<Serializer, V> extends BaseConverter<Serializer, V> {
    private static final String tag = BaseJSONObjectConverter.class.getSimpleName();

    public BaseJSONObjectConverter(@NonNull String key, Serializer serializer) {
        super(key, serializer);
    }

    @Override
    public V convert(ResponseBody responseBody) throws IOException {
        // Returns NULL when the response can't be parsed as a JSON object.
        String responseString = responseBody.string();
        V retVal;

        try {
            retVal = parse(new JSONObject(responseString));
        }
        catch (JSONException e) {
            // A JSONException from either the body text or parse itself is logged with the full
            // body and becomes a null result instead of an error.
            Log.w(tag, "Could not parse input: " + responseString, e);
            retVal = null;
        }

        return retVal;
    }

    protected abstract V parse(JSONObject jsonObject) throws JSONException;
}
