/*
 * Signals a missing stored game; it can be built from a message, from a cause, or from a primary
 * key plus a cause.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;

/**
 * Thrown when no stored game matches a game id or local primary key.
 */
public class GameNotFoundException extends ModelObjectNotFoundException {

    public GameNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public GameNotFoundException(Throwable throwable) {
        super(throwable);
    }

    /**
     * For key 42 the message reads: Could not find Game for primary key: '42'.
     */
    public GameNotFoundException(int primaryKey, Throwable throwable) {
        super("Could not find " + Game.class.getSimpleName() + " for primary key: '" + primaryKey + "'.", throwable);
    }
}
