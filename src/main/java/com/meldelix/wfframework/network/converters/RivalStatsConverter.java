/*
 * Turns a JSON object keyed by user id into a LongSparseArray of WFRivalryStats, parsing each
 * value with the serializer.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RivalStatsConverter extends BaseJSONObjectConverter<ISerializer, LongSparseArray<WFRivalryStats>> {

    public RivalStatsConverter(@NonNull ISerializer serializer) {
        super(String.format("%s::%s", LongSparseArray.class.getName(), WFRivalryStats.class.getName()), serializer);
    }

    @Override
    protected LongSparseArray<WFRivalryStats> parse(JSONObject json) throws JSONException {
        LongSparseArray<WFRivalryStats> statsByUserId = new LongSparseArray<>();
        // Each key must be a decimal long: for {"42": {...}} the stats go under 42. A non-numeric
        // key makes Long.parseLong throw NumberFormatException, which is not a JSONException and
        // escapes parse.
        Iterator<String> iter = json.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            long userId = Long.parseLong(key);
            // A value that is not an object makes getJSONObject throw, which aborts the whole map.
            JSONObject statsJson = json.getJSONObject(key);
            WFRivalryStats record = serializer.parseRivalStats(statsJson);
            statsByUserId.put(userId, record);
        }
        return statsByUserId;
    }
}
