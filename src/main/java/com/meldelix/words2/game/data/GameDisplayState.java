/*
 * Lists the display states of a game and converts between a state and its integer index, which is
 * its ordinal. valueByIndex reads from a cached values() array.
 */
package com.meldelix.words2.game.data;

/**
 * Where a game stands for the local user. The index is stored in the display_state column and
 * equals the ordinal, so new states are added at the end.
 */
public enum GameDisplayState {
    UNKNOWN,
    MATCHMAKING,
    MOVE_USER,
    MOVE_OPPONENT,
    WON_USER,
    WON_OPPONENT,
    RESIGNED_USER,
    RESIGNED_OPPONENT,
    INVITE_DECLINED_USER,
    DRAW,
    OUT_OF_SYNC,
    HIDDEN;

    /**
     * Cached once, because values() returns a new array on each call.
     */
    private static final GameDisplayState[] sValues = values();

    public int index() {
        return ordinal();
    }

    /**
     * Returns null for an index that no state uses.
     */
    public static GameDisplayState valueByIndex(int index) {
        // Example: 11 gives HIDDEN, while -1 or 12 give null.
        return (index >= 0 && index < sValues.length) ? sValues[index] : null;
    }
}
