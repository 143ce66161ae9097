/*
 * Pairs each FTUE v4 step with a fixed int. The ints must stay unique, because fromValue returns
 * the first match.
 */
package com.meldelix.wwf3.ftuev4.domain;

/**
 * How far the player has gone through the FTUE v4. Stored by its int value, which is 0 on a fresh
 * install.
 */
public enum W3FTUEV4State {
    NOT_STARTED(0),
    WELCOME_FTUE_COMPLETED(1);

    private final int value;

    W3FTUEV4State(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The state stored under the value; an unknown value reads as not started.
     */
    public static W3FTUEV4State fromValue(int value) {
        // Linear scan over the constants: fromValue(1) returns WELCOME_FTUE_COMPLETED, while 5 or
        // -1 matches nothing and falls through to NOT_STARTED.
        for (W3FTUEV4State state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return NOT_STARTED;
    }
}
