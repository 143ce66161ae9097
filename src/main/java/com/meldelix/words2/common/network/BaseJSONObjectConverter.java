/*
 * Reads the whole body as text, parses it as a JSONObject and passes it to the subclass's parse().
 * Any JSONException is logged with the body and yields null. This includes valid JSON that is not
 * an object, such as "[1]". IOException from reading still propagates.
 */
package com.meldelix.words2.common.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJSONObjectConverter<Serializer, V> extends BaseConverter<Serializer, V> {
    private static final String TAG = BaseJSONObjectConverter.class.getSimpleName();

    protected BaseJSONObjectConverter(String key, Serializer serializer) {
        super(key, serializer);
    }

    @Override
    public V convert(ResponseBody response) throws IOException {
        String jsonStr = response.string();
        try {
            JSONObject json = new JSONObject(jsonStr);
            return parse(json);
        } catch (JSONException e) {
            Log.w(TAG, "Could not parse input: " + jsonStr, e);
            return null;
        }
    }

    protected abstract V parse(JSONObject json) throws JSONException;
}
