/*
 * Forwards rivalry stat requests, with their tournament flag and the caller's callback, to
 * StatsRepository unchanged. On logout it clears the repository, so stats of the previous user are
 * not kept.
 */
package com.meldelix.words2.stats.domain;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.data.WFRivalryStats;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stats between the current user and other players.
 */
@Singleton
public class StatsManager {

    private final StatsRepository statsRepository;

    @Inject
    public StatsManager(StatsRepository statsRepository) {
        this.statsRepository = statsRepository;
    }

    /**
     * Fetches the rivalry stats with the given users; the callback gets them keyed by user id.
     */
    public void getRivalStats(List<Long> userIds, boolean includeTournaments,
                              IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback) {
        // No filtering or caching happens here, so empty or duplicate id lists reach the
        // repository exactly as given.
        statsRepository.getRivalStats(userIds, includeTournaments, callback);
    }

    /**
     * The stats belong to the user who logged out, so they are all dropped.
     */
    public void onLogout() {
        statsRepository.clear();
    }
}
