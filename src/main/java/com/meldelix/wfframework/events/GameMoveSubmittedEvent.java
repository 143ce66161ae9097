/*
 * Event-bus message for one submitted move, carrying whether the game is offline, whether it is
 * branded solo play and the move's score. The event type goes to Event, and the values are read
 * only through the getters.
 */
package com.meldelix.wfframework.events;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;

public class GameMoveSubmittedEvent extends Event {

    private boolean offlineGame;
    private int moveScore;
    private boolean brandedSoloPlay;

    public GameMoveSubmittedEvent(Type eventType, boolean offlineGame, boolean brandedSoloPlay, int score) {
        super(eventType);
        this.offlineGame = offlineGame;
        this.brandedSoloPlay = brandedSoloPlay;
        this.moveScore = score;
    }

    public boolean isOfflineGame() {
        return this.offlineGame;
    }

    public boolean isBrandedSoloPlayGame() {
        return this.brandedSoloPlay;
    }
    public int getMoveScore() {return this.moveScore;}
}
