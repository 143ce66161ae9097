/*
 * Converts a JSON object into a LongSparseArray of Long values through ISerializer.parsePresence.
 * The type string joins the LongSparseArray and Long class names with "::", the same form
 * RivalStatsConverter uses with its own value class.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class PresenceConverter extends BaseJSONObjectConverter<ISerializer, LongSparseArray<Long>> {
    public PresenceConverter(@NonNull ISerializer serializer) {
        super(String.format("%s::%s", LongSparseArray.class.getName(), Long.class.getName()), serializer);
    }

    @Override
    protected LongSparseArray<Long> parse(JSONObject json) throws JSONException {
        return serializer.parsePresence(json);
    }
}
