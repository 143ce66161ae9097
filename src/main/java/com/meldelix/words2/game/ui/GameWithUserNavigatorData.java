package com.meldelix.words2.game.ui;

import com.meldelix.wwf2.free.AutoValue_GameWithUserNavigatorData;

/**
 * All of the information necessary to start a game with a user.
 */
public abstract class GameWithUserNavigatorData {

    public abstract long opponentId();

    public abstract boolean mostRecent();

    /**
     * The only way to build this value; the generated subclass holds both fields.
     */
    public static GameWithUserNavigatorData create(long opponentId, boolean mostRecent) {
        return new AutoValue_GameWithUserNavigatorData(opponentId, mostRecent);
    }
}
