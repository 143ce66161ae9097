/*
 * Wraps a framework game for the older games list and reads both dates from the game object
 * GameSummary holds, with no copying or conversion.
 */
package com.meldelix.wfframework.model;

import com.meldelix.wfframework.datamodel.WFGame;

import java.util.Date;

/**
 * A game of the older games list: its summary with the dates the list shows.
 */
public class Game extends GameCreateResult {

    public Game(WFGame game) {
        super(game);
    }

    public Date getCreatedDate() {
        return getGame().getCreatedAt();
    }

    /**
     * When the last move was made (null before the first).
     */
    public Date getLastMoveDate() {
        return getGame().getUpdatedAt();
    }
}
