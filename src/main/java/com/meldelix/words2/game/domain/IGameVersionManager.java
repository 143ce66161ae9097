package com.meldelix.words2.game.domain;

/**
 * Knows which game mode versions this build can play.
 */
public interface IGameVersionManager {

    /**
     * @return the highest game mode version this build can play; games above it are refused.
     */
    int getMaximumSupportedGameVersion();

    /**
     * @return the game mode version a game is raised to when a tile swap plus is used in it.
     */
    int tileSwapPlusVersion();
}
