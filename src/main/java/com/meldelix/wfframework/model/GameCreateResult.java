/*
 * Adds one thing to GameSummary: a presence check that callers can run before they read the game's
 * fields.
 */
package com.meldelix.wfframework.model;

import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.datamodel.WFGame;

/**
 * A game as a game creation gives it to the older screens: the created game's summary.
 */
public class GameCreateResult extends GameSummary {

    public GameCreateResult(WFGame game) {
        super(game);
    }

    public boolean hasGame() {
        return getGame() != null;
    }
}
