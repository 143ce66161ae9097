/*
 * Reads the whole response body as text, parses it as an org.json JSONArray and hands the result
 * to the subclass's parse(). A JSONException, whether from bad JSON or from parse(), is logged
 * together with the body and turned into a null result. Read failures still throw IOException.
 */
package com.meldelix.words2.common.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseJSONArrayConverter<Serializer, V> extends BaseConverter<Serializer, V> {
    private static final String TAG = BaseJSONArrayConverter.class.getSimpleName();

    protected BaseJSONArrayConverter(String key, Serializer serializer) {
        super(key, serializer);
    }

    @Override
    public V convert(ResponseBody response) throws IOException {
        String jsonStr = response.string();
        try {
            JSONArray json = new JSONArray(jsonStr);
            return parse(json);
        } catch (JSONException e) {
            Log.w(TAG, "Could not parse input: " + jsonStr, e);
            return null;
        }
    }

    protected abstract V parse(JSONArray json) throws JSONException;
}
