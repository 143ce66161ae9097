/*
 * Base type for stored game actions; it adds only the abstract game id to ModelObject.
 */
package com.meldelix.words2.move.data;

import com.meldelix.words2.base.localstorage.ModelObject;

/**
 * Something a player does in a game that is queued locally and submitted in order: a full Move or
 * a PartialMove.
 */
public abstract class GameAction extends ModelObject {

    protected GameAction() {
        super();
    }

    /**
     * Used when an action is rebuilt together with its stored primary key.
     */
    protected GameAction(int primaryKey) {
        super(primaryKey);
    }

    /**
     * @return the id of the game this action belongs to.
     */
    public abstract long getGameId();
}
