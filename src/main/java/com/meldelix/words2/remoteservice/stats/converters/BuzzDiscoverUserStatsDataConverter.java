/*
 * Converts a JSON object into stats keyed by user id by delegating the parsing to the serializer's
 * parseBigDataUsersStats.
 */
package com.meldelix.words2.remoteservice.stats.converters;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.serialization.IWords2Serializer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BuzzDiscoverUserStatsDataConverter extends BaseJSONObjectConverter<IWords2Serializer, HashMap<Long, UserStats>> {
    public BuzzDiscoverUserStatsDataConverter(IWords2Serializer serializer) {
        // The key formats to "java.util.HashMap::java.lang.Long", which keeps this map type apart
        // from the rivalry converter's string-keyed map.
        super(String.format("%s::%s", HashMap.class.getName(), Long.class.getName()), serializer);
    }

    @Override
    protected HashMap<Long, UserStats> parse(JSONObject obj) throws JSONException {
        return mSerializer.parseBigDataUsersStats(obj);
    }
}
