/*
 * Adds discover stats to the profile remote service: user ids are joined with commas and sent with
 * the fixed DISCOVER_STATS_FIELDS list through the buzz stats provider, either to a callback or as
 * an Observable. Both paths build the same ids and fields strings, so both kinds of caller get the
 * same four fields.
 */
package com.meldelix.words2.userstats.data;

import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.data.ZProfileProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The profile calls of the remote service plus the player stats that the discover cards show.
 */
@Singleton
public class Words2ZLMCHttpRemoteService extends ZLMCHttpRemoteService {

    /**
     * The stats fields a discover card shows: the score graph, the average score, the win and loss
     * counts and the number of games played.
     */
    static final List<String> DISCOVER_STATS_FIELDS =
            Arrays.asList("moveScoreGraph", "averageGameScore", "winLossCount", "gamesPlayed");

    /**
     * Held as the interface, though injection asks for the concrete W2BuzzStatsProvider.
     */
    private final BuzzStatsProvider buzzStatsProvider;

    @Inject
    public Words2ZLMCHttpRemoteService(W2BuzzStatsProvider buzzStatsProvider, ZProfileProvider profileProvider) {
        super(profileProvider);
        this.buzzStatsProvider = buzzStatsProvider;
    }

    /**
     * Fetches the discover stats of the given users; the callback gets them keyed by user id.
     */
    public void getBigDataDiscoverStats(List<Long> userIds, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback) {
        // Ids [12, 34] become "12,34" and the fields become
        // "moveScoreGraph,averageGameScore,winLossCount,gamesPlayed"; an empty list sends an empty
        // ids value.
        buzzStatsProvider.fetchBigDataUserStats(TextUtils.join(",", userIds), TextUtils.join(",", DISCOVER_STATS_FIELDS), callback);
    }

    public Observable<HashMap<Long, UserStats>> getBigDataDiscoverStatsObservable(List<Long> userIds) {
        return buzzStatsProvider.fetchBigDataUserStatsObservable(TextUtils.join(",", userIds),
                TextUtils.join(",", DISCOVER_STATS_FIELDS));
    }
}
