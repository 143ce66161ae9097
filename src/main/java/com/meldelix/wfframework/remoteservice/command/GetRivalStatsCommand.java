/*
 * Requests head-to-head stats for a list of user ids and returns them in a LongSparseArray keyed
 * by each user's id. The URL carries the ids and a refresh flag. The reply is one JSON object
 * whose keys are user ids and whose values the shared serializer parses.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the current user's record against each of the given users, GET users/rivalry_stats, keyed by user id; the ids are sent comma-joined.
 */
public class GetRivalStatsCommand extends Command<LongSparseArray<WFRivalryStats>> {
    private final List<Long> mUserIds;
    /**
     * True asks for cached stats; the value is sent inverted as refresh.
     */
    private final boolean mCached;

    public GetRivalStatsCommand(List<Long> userIds, String serverUrl, boolean cached, Context context, IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> callback) {
        super(context, serverUrl, callback);
        mUserIds = userIds;
        mCached = cached;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // TextUtils.join calls toString on each id, so [3, 17] becomes ids=3,17. A null
                // list throws instead of producing a URL.
                params.put("ids", TextUtils.join(",", mUserIds));
                // cached true sends refresh=false, and cached false sends refresh=true.
                params.put("refresh", String.valueOf(!mCached));
                return buildServerUrl("users/rivalry_stats", params);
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
    protected LongSparseArray<WFRivalryStats> parseJson(JSONObject json) throws JSONException {
        LongSparseArray<WFRivalryStats> statsByUserId = new LongSparseArray<WFRivalryStats>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Each key must be a decimal long, or Long.parseLong throws NumberFormatException,
            // which is not a JSONException. A value that is not an object makes getJSONObject
            // throw JSONException. Key order does not matter, because LongSparseArray keeps its
            // entries sorted by key.
            statsByUserId.put(Long.parseLong(key), WFApplication.getInstance().getSerializer().parseRivalStats(json.getJSONObject(key)));
        }
        return statsByUserId;
    }
}
