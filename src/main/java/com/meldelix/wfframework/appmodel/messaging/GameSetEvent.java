/*
 * A message bus event naming the game that was set. Its topic is always the TOPIC constant.
 */
package com.meldelix.wfframework.appmodel.messaging;

/**
 * Posted on "message-topic-game-set" when a game becomes the current game.
 */
public class GameSetEvent extends MessageEvent {

    public static final String TOPIC = "message-topic-game-set";

    private final long gameId;

    public GameSetEvent(long gameId) {
        super(TOPIC);
        this.gameId = gameId;
    }

    public long getGameId() {
        return gameId;
    }
}
