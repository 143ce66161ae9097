/*
 * Requests stats for several users across several game modes in one GET and returns the raw
 * per-user JSON objects in a LongSparseArray keyed by user id. Unlike the rivalry stats command,
 * the values do not go through the serializer, so callers read the mode fields from each
 * JSONObject themselves.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the stats of the given users in the given game modes, GET users/stats, keyed by user id; ids and modes are sent comma-joined.
 */
public class GetUserStatsCommand extends Command<LongSparseArray<JSONObject>> {
    private final List<Long> mUserIds;
    private final boolean mCached;
    /**
     * Mode names, joined with commas into game_modes; a list of two modes gives two
     * comma-separated values.
     */
    private final List<String> mGameModes;

    public GetUserStatsCommand(List<Long> userIds, String serverUrl, boolean cached, List<String> gameModes, Context context, IRemoteServiceCallback<LongSparseArray<JSONObject>> callback) {
        super(context, serverUrl, callback);
        mUserIds = userIds;
        mCached = cached;
        mGameModes = gameModes;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ids", TextUtils.join(",", mUserIds));
                params.put("game_modes", TextUtils.join(",", mGameModes));
                // Inverted: cached true sends refresh=false, and cached false sends refresh=true.
                params.put("refresh", String.valueOf(!mCached));
                return buildServerUrl("users/stats", params);
            }

            @Override
            public String getHttpMethod() {
                return "GET";
            }

            @Override
            public String getRequestBody() {
                return null;
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected LongSparseArray<JSONObject> parseJson(JSONObject json) throws JSONException {
        LongSparseArray<JSONObject> statsByUserId = new LongSparseArray<JSONObject>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys must parse as decimal longs, or Long.parseLong throws NumberFormatException.
            // Values must be objects, or getJSONObject throws JSONException. The stored objects
            // are the same instances held by the reply.
            statsByUserId.put(Long.parseLong(key), json.getJSONObject(key));
        }
        return statsByUserId;
    }
}
