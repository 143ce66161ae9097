/*
 * Lists the board modes, each pairing the number stored and sent for it with its tracking name.
 * Both are fixed in the constructor and read through public final fields.
 */
package com.meldelix.words2.game.data;

/**
 * The board a game is played on. value is the number stored in preferences and sent as "game_mode";
 * it is one less than the ordinal, so values()[value + 1] gives the mode back.
 */
public enum GameBoardMode {
    /**
     * For example, COOP has value 3 and ordinal 4, so values()[3 + 1] returns COOP.
     */
    INVALID(-1, "Invalid"),
    CLASSIC(0, "Classic"),
    FAST(1, "Fast"),
    LIGHTNING_DUEL(2, "LightningDuel"),
    COOP(3, "Coop"),
    DAILY_CHALLENGE(4, "DailyChallenge");

    public final int value;

    /**
     * How the board is named in tracking.
     */
    public final String description;

    GameBoardMode(int value, String description) {
        this.value = value;
        this.description = description;
    }
}
