/*
 * Sends friend-suggestion and discover requests through the Retrofit service from the base
 * provider, wrapping each caller callback in a WFServiceCallback. fetchDiscoverUsers copies the
 * JSON inputs into plain HashMaps and lists, using toIdTimestampMaps for the three friend arrays.
 * It sends them as one parameter map, along with a comma-joined Facebook friend id string. Both
 * fetches go through safeDkEnqueue, which enqueues only when SafeDK reports retrofit2 enabled.
 * Otherwise the call is dropped and the callback never fires.
 */
package com.meldelix.words2.group.data;

import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

@Singleton
public class WFGroupProvider extends WFBaseProvider<WFGroupService> implements GroupProvider {

    @Inject
    public WFGroupProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                           @Named("game_type") String gameType,
                           @Named("base_url") String baseUrl,
                           WFServiceConverterFactory converterFactory
    ) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    public Class<WFGroupService> getServiceClass() {
        return WFGroupService.class;
    }

    @Override
    public void fetchReactSuggestedFriends(String locale, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback) {
        safeDkEnqueue(service.fetchReactSuggestedFriends(locale), new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchDiscoverUsers(String locale, JSONObject eosInputs, JSONArray activeFriends, JSONArray newFriends, JSONArray reactFriends,
                                   JSONArray connectionSeed, Integer suggestionCount, List<String> fbFriendMapping, IRemoteServiceCallback<DiscoverData> callback) {
        HashMap<String, Object> params = new HashMap<>();

        // Any exception in this block stops filling params at that point, and the request is still
        // sent with the keys added so far. For example, eosInputs without "fb_connect" leaves only
        // "locale" in the map.
        try {
            params.put("locale", locale);

            // All three keys are read before eos_inputs is added, so eosInputs must carry
            // num_active_games, fb_connect and last_discover_match together.
            if (eosInputs != null) {
                int numActiveGames = eosInputs.getInt("num_active_games");
                boolean fbConnect = eosInputs.getBoolean("fb_connect");
                String lastDiscoverMatch = eosInputs.getString("last_discover_match");

                HashMap<String, Object> eosInputsMap = new HashMap<>();
                eosInputsMap.put("num_active_games", numActiveGames);
                eosInputsMap.put("fb_connect", fbConnect);
                eosInputsMap.put("last_discover_match", lastDiscoverMatch);

                params.put("eos_inputs", eosInputsMap);
            }

            // Null or empty arrays are left out of params entirely rather than sent as empty
            // lists.
            if (connectionSeed != null && connectionSeed.length() > 0) {
                List<HashMap<String, Object>> connectionSeedList = new ArrayList<>();

                for (int i = 0; i < connectionSeed.length(); i++) {
                    JSONObject object = connectionSeed.getJSONObject(i);

                    Long user_id = object.getLong("id");
                    Integer active_moves = object.getInt("active_moves");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", user_id);
                    map.put("active_moves", active_moves);
                    connectionSeedList.add(map);
                }
                params.put("connection_seed", connectionSeedList);
            }

            if (activeFriends != null && activeFriends.length() > 0) {
                // toIdTimestampMaps catches its own JSON errors, so a bad friend entry keeps the
                // entries before it and does not stop the later arrays.
                params.put("active_friends", toIdTimestampMaps(activeFriends));
            }

            if (newFriends != null && newFriends.length() > 0) {
                params.put("new_friends", toIdTimestampMaps(newFriends));
            }

            if (reactFriends != null && reactFriends.length() > 0) {
                params.put("react_friends", toIdTimestampMaps(reactFriends));
            }

        } catch (Exception e) {
            // needed because JSON
        }

        String fbFriendIds = null;

        // A null or empty mapping sends fbFriendIds as null. A mapping of "12" and "34" becomes
        // "12,34".
        if (fbFriendMapping != null && fbFriendMapping.size() > 0) {
            fbFriendIds = TextUtils.join(",", fbFriendMapping);
        }

        safeDkEnqueue(service.fetchDiscoverUsers(suggestionCount, fbFriendIds, params), new WFServiceCallback<>(callback));
    }

    /**
     * Converts each element, in array order, into a map holding "id" and "timestamp" as longs. At
     * the first element that is not an object or lacks either key, it stops and returns the maps
     * built so far. So [{id:1,timestamp:5},{id:2}] yields one map.
     */
    private List<HashMap<String, Object>> toIdTimestampMaps(JSONArray friendsJSONArray) {
        List<HashMap<String, Object>> result = new ArrayList<>();

        try {
            Long user_id;
            Long timestamp;
            for (int i = 0; i < friendsJSONArray.length(); i++) {
                JSONObject object = friendsJSONArray.getJSONObject(i);

                user_id = object.getLong("id");
                timestamp = object.getLong("timestamp");
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", user_id);
                map.put("timestamp", timestamp);
                result.add(map);
            }
        } catch (JSONException e) {
            // needed because JSON
        }

        return result;
    }

    // Enqueues the call only while the retrofit2 SDK is enabled in SafeDK
    public static void safeDkEnqueue(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        // When retrofit2 is disabled the method returns right after logging, so the callback is
        // never invoked. Otherwise the enqueue runs between the start and stop of a StartTimeStats
        // measure.
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
