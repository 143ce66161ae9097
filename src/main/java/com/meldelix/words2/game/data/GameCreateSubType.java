/*
 * Holds the create sub types and the tracking string each one sends; the only constant,
 * ImmediateMatchOrFail, uses its own name as that string.
 */
package com.meldelix.words2.game.data;

/**
 * Refines a random-opponent create request; sent as create_sub_type.
 */
public enum GameCreateSubType {
    ImmediateMatchOrFail("ImmediateMatchOrFail");

    private final String mZTrackString;

    GameCreateSubType(String zTrackString) {
        mZTrackString = zTrackString;
    }

    public final String zTrackString() {
        return mZTrackString;
    }
}
