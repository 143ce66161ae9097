/*
 * Carries a topic and two lists to message bus listeners. Null lists become empty ones, so the
 * getters never return null.
 */
package com.meldelix.wfframework.appmodel.messaging;

import com.meldelix.wfframework.model.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted when a refresh brought chat messages: the games that have new messages, and the games
 * the refresh found new.
 */
public class ChatUpdate extends MessageEvent {

    private final List<Long> gameIds;
    private final List<Game> newGames;

    public ChatUpdate(String topic, List<Long> gameIds, List<Game> newGames) {
        super(topic);
        // A non-null list is kept as given, not copied, so later changes made by the poster show
        // through the getters.
        this.gameIds = gameIds == null ? new ArrayList<Long>() : gameIds;
        this.newGames = newGames == null ? new ArrayList<Game>() : newGames;
    }

    public List<Long> getGameIds() {
        return gameIds;
    }

    public List<Game> getNewGames() {
        return newGames;
    }
}
