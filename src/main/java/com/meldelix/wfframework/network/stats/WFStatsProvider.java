/*
 * Fetches per-user and rivalry statistics from WFStatsService. Each method joins the id list, and
 * for user stats the game-mode list, into comma-separated strings, passes the inverse of the
 * cached flag, and enqueues the call with a plain WFServiceCallback.
 */
package com.meldelix.wfframework.network.stats;

import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class WFStatsProvider extends WFBaseProvider<WFStatsService> implements StatsProvider
{
    @Override
    protected Class<WFStatsService> getServiceClass() { return WFStatsService.class; }

    public WFStatsProvider(String baseUrl, String gatewayUrl) { super(baseUrl, gatewayUrl); }
    /**
     * An alternative to the URL constructor that hands a ready OkHttpClient to the base provider.
     */
    public WFStatsProvider(OkHttpClient okHttpClient) { super(okHttpClient); }

    @Override
    public void fetchUserStats(List<Long> userIds, boolean cached, List<String> gameModes, IRemoteServiceCallback<LongSparseArray<JSONObject>> callback) {
        // The ids [12, 34] become "12,34". The service receives !cached, so cached=true sends
        // false and cached=false sends true.
        service.fetchUserStats(TextUtils.join(",", userIds), TextUtils.join(",", gameModes), !cached).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchRivalryStats(List<Long> userIds, boolean cached, IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> callback) {
        // The same joining and flag inversion as fetchUserStats, but no game modes are sent.
        service.fetchRivalryStats(TextUtils.join(",", userIds), !cached).enqueue(new WFServiceCallback<>(callback));
    }
}
