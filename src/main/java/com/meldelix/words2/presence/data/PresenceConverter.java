/*
 * Turns a JSON object into presence data, a LongSparseArray of Long values, by delegating to the
 * serializer. It registers under a type key built from the class names.
 */
package com.meldelix.words2.presence.data;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class PresenceConverter extends BaseJSONObjectConverter<ISerializer,LongSparseArray<Long>> {
    public PresenceConverter(ISerializer serializer) {
        // The key comes out as "androidx.collection.LongSparseArray::java.lang.Long".
        super(String.format("%s::%s",
                LongSparseArray.class.getName(),
                Long.class.getName()),
                serializer);
    }

    @Override
    protected LongSparseArray<Long> parse(JSONObject jsonObject) throws JSONException {
        return mSerializer.parsePresence(jsonObject);
    }
}
