/*
 * Each fetch hands the ids and a comma-joined field list to the matching W2BuzzStatsService
 * endpoint through the inherited service. The two single-player calls enqueue a Retrofit call
 * wrapped in WFServiceCallback, the several-players call wraps its callback in ZServiceCallback,
 * and the Observable variant returns the service's Observable unchanged. This class stores nothing
 * between calls, so one instance can serve every caller.
 */
package com.meldelix.words2.userstats.data;

import android.text.TextUtils;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.user.data.UserStats;

import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Reads player stats from the stats service. A single player's stats and the stats against a rival
 * are asked for with every stats field; several players' stats with the fields the caller names.
 */
@Singleton
public class W2BuzzStatsProvider extends MeldelixApiBaseProvider<W2BuzzStatsService> implements BuzzStatsProvider {

    /**
     * Every stats field that a player's stats hold.
     */
    static final String[] USER_STATS_FIELDS = {
            "gamesPlayed", "winLossCount", "currentWinStreak", "bestWinStreak",
            "averageGameScore", "highestGameScore", "lowestGameScore", "totalScore", "totalMoves",
            "topMove", "topMoveLastMonth", "longestWord", "longestWordLastMonth",
            "moveScoreGraph", "moveScoreGraphLastMonth",
            "dlPlayed", "dlPlayedLastMonth", "dwPlayed", "dwPlayedLastMonth",
            "tlPlayed", "tlPlayedLastMonth", "twPlayed", "twPlayedLastMonth",
            "thirtyPointWordCount", "thirtyPointWordCountLastMonth",
            "fiftyPointWordCount", "fiftyPointWordCountLastMonth",
            "hundredPointWordCount", "hundredPointWordCountLastMonth",
            "playedAll7TilesCount", "uniqueWordsCount", "uniqueScarceWordsCount",
            "distanceOfTiles", "unique2LetterWordsCount", "unique3LetterWordsCount", "currentGameScoreAgainst",
            "lastGameScoreAgainst", "currentGameBonusTiles", "lastGameBonusTiles"
    };

    /**
     * The base URL and the converter factory are only passed on to the base class.
     */
    @Inject
    public W2BuzzStatsProvider(@Named("dapi_base_url") String baseUrl, MeldelixApiConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
    }

    /**
     * Returns the class of the service interface that the base class is typed on, the type of the
     * inherited service field.
     */
    @Override
    public Class<W2BuzzStatsService> getServiceClass() {
        return W2BuzzStatsService.class;
    }

    @Override
    public void fetchBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback) {
        // enqueue sends the request without waiting for it, and the wrapper forwards the outcome
        // to callback; the field list is every name in USER_STATS_FIELDS.
        service.fetchBigDataUserStats(userId, allFields()).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchBigDataRivalStats(long userId, Long rivalId, IRemoteServiceCallback<HashMap<String, UserStats>> callback) {
        // The rival id fills a path segment, so it must be non-null for the request to be built.
        service.fetchBigDataRivalryStats(userId, rivalId, allFields()).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchBigDataUserStats(String userIds, String fields, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback) {
        // Unlike the two calls above, the result is keyed by user id and reaches a
        // PBRRemoteServiceCallback through ZServiceCallback; userIds and fields go out as given,
        // with no checks.
        service.fetchBigDataStatsForUsers(userIds, fields).enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public Observable<HashMap<Long, UserStats>> fetchBigDataUserStatsObservable(String userIds, String fields) {
        return service.fetchBigDataStatsForUsersObservable(userIds, fields);
    }

    /**
     * Joins the 39 names with commas, giving "gamesPlayed,winLossCount,...,lastGameBonusTiles";
     * the string is rebuilt on every call rather than kept.
     */
    private static String allFields() {
        return TextUtils.join(",", Arrays.asList(USER_STATS_FIELDS));
    }
}
