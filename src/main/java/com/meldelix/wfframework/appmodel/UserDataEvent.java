/*
 * An immutable value: the game id is fixed at construction and can only be read afterwards.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Tells that a game and its players' data were loaded and the game is now the current game.
 */
public class UserDataEvent {

    private final long gameId;

    public UserDataEvent(long gameId) {
        this.gameId = gameId;
    }

    public long getGameId() {
        return gameId;
    }
}
