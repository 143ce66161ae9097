/*
 * Kinds of move; WordsMove sorts placements only for WordSubmit.
 */
package com.meldelix.words.game;

public enum WordsMoveType {
    DeclineInvite,
    Resign,
    GameOver,
    SwapTiles,
    WordSubmit,
    SkipTurn
}
