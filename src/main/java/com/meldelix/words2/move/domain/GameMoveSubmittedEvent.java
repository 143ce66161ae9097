/*
 * Carries three values fixed at construction to listeners on the bus. The caller passes the event
 * type in rather than it being set here, so this class can be posted under any Type.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.words2.base.eventbus.Event;

/**
 * GAME_MOVE_SUBMITTED with the move's score and whether the game is an offline solo game or a
 * branded solo-play game. Same shape as the framework's event of this name, on the words2 bus.
 */
public class GameMoveSubmittedEvent extends Event {

    /**
     * All fields are final, so listeners see the values that were given when the event was posted.
     */
    private final boolean offlineGame;
    private final boolean brandedSoloPlay;
    private final int moveScore;

    public GameMoveSubmittedEvent(Type eventType, boolean offlineGame, boolean brandedSoloPlay, int score) {
        super(eventType);
        this.offlineGame = offlineGame;
        this.brandedSoloPlay = brandedSoloPlay;
        this.moveScore = score;
    }

    public boolean isOfflineGame() {
        return offlineGame;
    }

    public boolean isBrandedSoloPlayGame() {
        return brandedSoloPlay;
    }

    public int getMoveScore() {
        return moveScore;
    }
}
