/*
 * Wraps a WFGame and forwards every question to it, so a summary reflects the game's state at each
 * call rather than a snapshot. Only getOpponent reaches outside the game, asking the UserManager
 * singleton for the opponent's profile.
 */
package com.meldelix.wfframework.datamodel;

import com.meldelix.wfframework.appmodel.UserManager;
import com.meldelix.wfframework.model.FacebookFriend;

/**
 * A game as the older games list and its callbacks see it: the framework's game record (WFGame)
 * under the names those screens read.
 */
public class GameSummary {

    private final WFGame game;

    public GameSummary(WFGame game) {
        this.game = game;
    }

    public WFGame getGame() {
        return game;
    }

    public long getGameId() {
        return game.getGameId();
    }

    /**
     * Returns the same id as getGameId, so screens using either name agree.
     */
    public long getId() {
        return game.getGameId();
    }

    public WFGame.WFGameDisplayState getStatus() {
        return game.getDisplayState();
    }

    /**
     * Whether the first move was made (an unstarted game has no update yet).
     */
    public boolean isStarted() {
        return !game.isUnstarted();
    }

    /**
     * Whether the game exists on the server (an offline game's id is negative).
     */
    public boolean isCreated() {
        return !game.isOfflineGame();
    }

    public boolean isGameOver() {
        return game.isGameOver();
    }

    public boolean isMyTurn() {
        return game.isYourTurn();
    }

    public boolean isDeclinedByOpponent() {
        return game.isDeclinedByOpponent();
    }

    public long getOpponentId() {
        return game.getOpponentId();
    }

    /**
     * The opponent's profile, or null when the user center doesn't hold them.
     */
    public FacebookFriend getOpponent() {
        // Looked up anew on each call by the opponent id, so a profile loaded into the user center
        // later shows up without rebuilding the summary.
        return UserManager.getInstance().getUser(game.getOpponentId());
    }

    public String getOpponentName() {
        return game.getOpponentName();
    }
}
