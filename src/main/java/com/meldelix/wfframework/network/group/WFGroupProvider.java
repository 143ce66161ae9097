/*
 * Builds and queues the friend-suggestion and discovery requests defined by WFGroupService,
 * wrapping each caller callback in a WFServiceCallback. Friend id lists and exclusion lists are
 * joined into comma-separated query strings. fetchDiscoverUsers rebuilds its JSONArray inputs as
 * plain lists of maps, so they can be serialised into the POST body alongside the locale.
 */
package com.meldelix.wfframework.network.group;

import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class WFGroupProvider extends WFBaseProvider<WFGroupService> implements GroupProvider {

    public WFGroupProvider(String providerName, String serviceName) {
        super(providerName, serviceName);
    }

    public WFGroupProvider(OkHttpClient client) {
        super(client);
    }

    @Override
    protected Class<WFGroupService> getServiceClass() {
        return WFGroupService.class;
    }

    @Override
    public void fetchReactSuggestedFriends(String searchSort, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback) {
        service.fetchReactSuggestedFriends(searchSort).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchSuggestedFriends(List<Long> friendIds, IRemoteServiceCallback<List<SuggestedFriendData>> callback) {
        // Facebook ids [111, 222] are sent as fb_ids=111,222.
        service.fetchSuggestedFriends(TextUtils.join(",", friendIds)).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchDiscoverUsers(String locale, JSONArray activeFriends, JSONArray connectionSeed, Integer motdSort, List<String> motdExclusions, IRemoteServiceCallback<DiscoverData> callback) {
        // Only keys put into this map reach the request body, and locale is always put first.
        HashMap<String, Object> fields = new HashMap<>();

        try {
            fields.put("locale", locale);

            // Each seed keeps only its id and active_moves, so
            // [{"id":5,"active_moves":2,"name":"x"}] becomes [{id=5, active_moves=2}]. The list is
            // attached only after the loop finishes, so a malformed entry leaves connection_seed
            // out entirely.
            if (connectionSeed != null && connectionSeed.length() > 0) {
                List<HashMap<String, Object>> seedList = new ArrayList<>();
                for (int i = 0; i < connectionSeed.length(); i++) {
                    JSONObject seed = connectionSeed.getJSONObject(i);
                    Long id = seed.getLong("id");
                    Integer moves = seed.getInt("active_moves");
                    HashMap<String, Object> seedMap = new HashMap<>();
                    seedMap.put("id", id);
                    seedMap.put("active_moves", moves);
                    seedList.add(seedMap);
                }

                fields.put("connection_seed", seedList);
            }

            // Friends are copied the same way, keeping id and timestamp. This block runs after the
            // seed loop inside the same try, so a bad seed entry means active_friends is never
            // added either. The request still goes out with whatever fields were already set.
            if (activeFriends != null && activeFriends.length() > 0) {
                List<HashMap<String, Object>> friendList = new ArrayList<>();
                for (int i = 0; i < activeFriends.length(); i++) {
                    JSONObject friend = activeFriends.getJSONObject(i);
                    Long id = friend.getLong("id");
                    Long timestamp = friend.getLong("timestamp");
                    HashMap<String, Object> friendMap = new HashMap<>();
                    friendMap.put("id", id);
                    friendMap.put("timestamp", timestamp);
                    friendList.add(friendMap);
                }

                fields.put("active_friends", friendList);
            }
        } catch (Exception e) {

        }

        // Null or empty exclusions stay null, so motd_exclusions is omitted; ["a", "b"] becomes
        // "a,b".
        String motdExclusionsStr = null;
        if (motdExclusions != null && motdExclusions.size() > 0) {
            motdExclusionsStr = TextUtils.join(",", motdExclusions);
        }

        service.fetchDiscoverUsers(motdSort, motdExclusionsStr, fields).enqueue(new WFServiceCallback<>(callback));
    }
}
