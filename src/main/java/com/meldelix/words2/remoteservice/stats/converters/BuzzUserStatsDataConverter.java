/*
 * Converts a JSON object into a single player's UserStats through the serializer's
 * parseBigDataUserStats.
 */
package com.meldelix.words2.remoteservice.stats.converters;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.serialization.IWords2Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public class BuzzUserStatsDataConverter extends BaseJSONObjectConverter<IWords2Serializer, UserStats> {
    public BuzzUserStatsDataConverter(IWords2Serializer serializer) {
        // Uses the plain UserStats class name as its key, unlike the map converters, which append
        // the map's key type.
        super(UserStats.class.getName(), serializer);
    }

    @Override
    protected UserStats parse(JSONObject obj) throws JSONException {
        return mSerializer.parseBigDataUserStats(obj);
    }
}
