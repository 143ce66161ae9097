/*
 * A shared singleton holding one immutable GameConfig. The whole config is replaced under the
 * lock, so a reader never sees the interval of one config together with the play-test flag of
 * another.
 */
package com.meldelix.sdk.economy.util;

/**
 * The economy SDK's configuration. Until a game configuration is given, the event sender interval
 * is -1, which keeps event tracking off.
 */
public class EconomyConfiguration {
    private static final EconomyConfiguration SHARED = new EconomyConfiguration();

    /**
     * The default has interval -1 and is not a play test.
     */
    private GameConfig gameConfig = new GameConfig(-1, false);

    public static EconomyConfiguration sharedConfiguration() {
        return SHARED;
    }

    public synchronized GameConfig getGameConfig() {
        return gameConfig;
    }

    public synchronized void setGameConfig(GameConfig gameConfig) {
        this.gameConfig = gameConfig;
    }

    /**
     * The game's economy settings: how often queued events are sent (negative: never) and whether
     * the game runs as a play test.
     */
    public static class GameConfig {
        /**
         * Negative means never; this class does not fix the unit.
         */
        private final int eventSenderInterval;
        private final boolean inPlayTest;

        public GameConfig(int eventSenderInterval, boolean inPlayTest) {
            this.eventSenderInterval = eventSenderInterval;
            this.inPlayTest = inPlayTest;
        }

        public int eventSenderInterval() {
            return eventSenderInterval;
        }

        public boolean isInPlayTest() {
            return inPlayTest;
        }
    }
}
