/*
 * Both lookups take a list of user ids and a cached flag. They answer asynchronously with a
 * LongSparseArray from user id to that user's result; fetchUserStats also takes a list of game
 * modes.
 */
package com.meldelix.wfframework.network.stats;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * Fetches users' stats, and the current user's rivalry stats against other users, keyed by user
 * id.
 */
public interface StatsProvider {

    void fetchUserStats(List<Long> userIds, boolean cached, List<String> gameModes, IRemoteServiceCallback<LongSparseArray<JSONObject>> callback);

    void fetchRivalryStats(List<Long> userIds, boolean cached, IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> callback);
}
