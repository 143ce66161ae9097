/*
 * Extends the general serializer with three parsers for per-user statistics: a single stats
 * object, a map keyed by numeric user id, and a map keyed by text labels for pairs of rivals.
 */
package com.meldelix.words2.serialization;

import com.meldelix.words2.user.data.UserStats;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public interface IWords2Serializer extends ISerializer
{
    // BigData
    UserStats parseBigDataUserStats(JSONObject jsonStats) throws JSONException;
    HashMap<Long, UserStats> parseBigDataUsersStats(JSONObject user) throws JSONException;
    HashMap<String, UserStats> parseBigDataRivalStats(JSONObject rivalsData) throws JSONException;
}
