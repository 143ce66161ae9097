/*
 * Enum listing the games-list sections a game can be sorted into.
 */
package com.meldelix.words2.gameslist.ui;

/**
 * The section of the games list that a game is shown in.
 */
public enum GameSection {
    YOUR_MOVE,
    THEIR_MOVE,
    RESULTS,
    SEE_WHO_WON,
    GAME_OVER
}
