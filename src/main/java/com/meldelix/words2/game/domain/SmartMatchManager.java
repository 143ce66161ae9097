/*
 * Counts smart-match work in progress and announces each change on the event bus. The count is the
 * number of pending requests, held as an int, plus the game ids currently in matching, held in a
 * sparse array keyed by id. hasExceededMaxMatchmakingGames compares that sum with MAX_MATCHES.
 * Every method that changes state dispatches SMART_MATCH_COUNT_CHANGED afterwards, except
 * clearGamesInMatching(false).
 */
package com.meldelix.words2.game.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SmartMatchManager {

    /**
     * Limit on pending requests plus matching games combined. With 1 pending request and 2 games
     * in matching, the sum of 3 already counts as exceeded.
     */
    static final int MAX_MATCHES = 3;

    // This is the active count of game ids in game during matching (smart matching when starting a new game)
    private LongSparseArray<Boolean> gamesInMatching = new LongSparseArray<>();
    private int activeSmartMatchRequests;

    private EventBus eventBus;

    @Inject
    SmartMatchManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public boolean hasExceededMaxMatchmakingGames() {
        return (getNumOfAllSmartMatchRequests() >= MAX_MATCHES) ;
    }

    private int getGamesInMatchingCount() {
        return gamesInMatching.size();

    }

    public void clearGamesInMatching() {
        clearGamesInMatching(true);
    }

    public void clearGamesInMatching(boolean dispatchEvent) {
        gamesInMatching.clear();
        if (dispatchEvent) {
            eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_COUNT_CHANGED));
        }
    }

    public synchronized void addGameInMatching(Long gameId) {
        gamesInMatching.put(gameId, true);
        eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_COUNT_CHANGED));
    }

    public synchronized void addAllGamesInMatching(List<Long> gameList) {
        for(Long gameid : gameList)
            gamesInMatching.put(gameid, true);
        eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_COUNT_CHANGED));
    }

    public int getNumOfAllSmartMatchRequests() {
        return (activeSmartMatchRequests + getGamesInMatchingCount());
    }

    void incrementSmartMatchRequests() {
        activeSmartMatchRequests++;

        // Keeps the count at 1 or more after an increment.
        if (activeSmartMatchRequests < 1) {
            activeSmartMatchRequests = 1;
        }
        eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_COUNT_CHANGED));
    }

    void decrementSmartMatchRequests() {
        activeSmartMatchRequests--;
        // Floors the count at 0 so that extra decrements cannot push it, or the combined total,
        // below zero.
        if (activeSmartMatchRequests < 0) {
            activeSmartMatchRequests = 0;
        }
        eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_COUNT_CHANGED));
    }

}
