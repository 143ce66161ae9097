/*
 * Wraps a framework game as the older screens' game type, used for the game on the board.
 */
package com.meldelix.wfframework.appmodel;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.model.Game;

/**
 * The game on the board (the game center's current game), as the older screens see it.
 */
public class CurrentGame extends Game {

    public CurrentGame(WFGame game) {
        super(game);
    }

    /**
     * The look the game's screens take: the framework serves several games, and a game takes the
     * look of its kind (the application's game type).
     */
    public String getStyleName() {
        // The value comes from the application, not from the wrapped game, so every CurrentGame
        // returns the same style.
        return WFApplication.getInstance().getGameType();
    }
}
