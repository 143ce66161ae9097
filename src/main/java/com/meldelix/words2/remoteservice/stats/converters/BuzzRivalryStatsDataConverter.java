/*
 * Converts a JSON object into stats keyed by string, the shape returned for a user and rival pair,
 * by delegating to the serializer's parseBigDataRivalStats.
 */
package com.meldelix.words2.remoteservice.stats.converters;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.serialization.IWords2Serializer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BuzzRivalryStatsDataConverter extends BaseJSONObjectConverter<IWords2Serializer, HashMap<String, UserStats>> {
    public BuzzRivalryStatsDataConverter(IWords2Serializer serializer) {
        // The key formats to "java.util.HashMap::java.lang.String", distinct from the key of the
        // converter for the map keyed by user id.
        super(String.format("%s::%s", HashMap.class.getName(), String.class.getName()), serializer);
    }

    @Override
    protected HashMap<String, UserStats> parse(JSONObject obj) throws JSONException {
        return mSerializer.parseBigDataRivalStats(obj);
    }
}
