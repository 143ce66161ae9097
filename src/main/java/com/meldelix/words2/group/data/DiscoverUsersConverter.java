/*
 * Turns the discover-candidates JSON into a DiscoverData and tolerates bad input at every level: a
 * missing candidates array yields empty data, a candidate that fails to parse is dropped, and a
 * failed match of the day is left null. The serializer first parses the whole candidates array
 * into users. Each candidate's extra fields are then joined to its user by id, so a candidate
 * whose user the serializer did not return is dropped as well.
 */
package com.meldelix.words2.group.data;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer of POST users/discover_candidates: the "candidates" users, each with its image,
 * source set, mutual opponents and last played time, and the optional "match_of_the_day" user.
 */
public class DiscoverUsersConverter extends BaseJSONObjectConverter<ISerializer, DiscoverData> {
    public DiscoverUsersConverter(@NonNull ISerializer serializer) {
        super(DiscoverData.class.getName(), serializer);
    }

    @Override
    protected DiscoverData parse(JSONObject json) throws JSONException {
        JSONArray candidatesJson;
        JSONObject matchJson = null;
        List<DiscoverUser> candidates = new ArrayList<>();
        DiscoverUser matchOfTheDay = null;

        // Both lookups share one try. A malformed match_of_the_day therefore also discards the
        // candidates and returns empty data, even when the candidates array itself was fine.
        try {
            candidatesJson = json.getJSONArray("candidates");

            if (json.has("match_of_the_day")) {
                matchJson = json.getJSONObject("match_of_the_day");
            }
        } catch (JSONException e) {
            //early exit in the case of a badly formatted response
            return new DiscoverData(candidates, matchOfTheDay);
        }

        List<User> users = mSerializer.parseUsers(candidatesJson);
        // Indexed by user id so that each candidate entry, and the match of the day, can be joined
        // to its parsed User. When two users share an id, the later one wins.
        Map<Long, User> userMap = new HashMap<>();
        for (User user : users) {
            userMap.put(user.getUserId(), user);
        }

        for (int x = 0; x < candidatesJson.length(); ++x) {
            DiscoverUser candidate;

            try {
                candidate = parseDiscoverUser(candidatesJson.getJSONObject(x), userMap);
            } catch (JSONException e) {
                // skip candidates that fail to parse
                continue;
            }

            if (candidate != null) {
                candidates.add(candidate);
            }
        }

        //match of the day
        try {
            // The match user is looked up in the candidates map, so a match of the day who is not
            // also among the candidates comes back as null.
            if (matchJson != null && matchJson.has("user")) {
                matchOfTheDay = parseDiscoverUser(matchJson.getJSONObject("user"), userMap);
            }
        } catch (JSONException e) {
            // something went wrong while trying to get the match.
            // let's just deal with this
        }

        return new DiscoverData(candidates, matchOfTheDay);
    }

    private DiscoverUser parseDiscoverUser(JSONObject json, Map<Long, User> users) throws JSONException {
        // A missing or non-numeric id throws JSONException, which the callers turn into a skipped
        // candidate or a null match of the day.
        long id = json.getLong("id");

        DiscoverUser parsedDiscUser = null;
        User user = users.get(id);

        if (user != null) {
            // optString with a null fallback keeps absent fields null rather than turning them
            // into empty strings.
            String image = json.optString("image", null);
            String sourceSet = json.optString("source_set", null);

            List<User> mutualOpponents = null;
            JSONArray mutualOpponentsJson = json.optJSONArray("mutual_opponents");
            if (mutualOpponentsJson != null) {
                mutualOpponents = GsonProvider.getInstance().fromJson(
                        mutualOpponentsJson.toString(),
                        new TypeToken<List<User>>() {
                        }.getType());
            }

            // Without a last_played_time, the candidate is stamped with the current time in
            // milliseconds.
            long lastPlayedTime = json.optLong("last_played_time", System.currentTimeMillis());

            // DiscoverUser keeps only the ids of the mutual opponents.
            List<Long> mutualOpponentIds = null;
            if (mutualOpponents != null) {
                mutualOpponentIds = new ArrayList<Long>(mutualOpponents.size());
                for (User mutualOpponent : mutualOpponents) {
                    mutualOpponentIds.add(mutualOpponent.getUserId());
                }
            }

            parsedDiscUser = new DiscoverUser(user, image, sourceSet, mutualOpponentIds, lastPlayedTime);
        }

        return parsedDiscUser;
    }
}
