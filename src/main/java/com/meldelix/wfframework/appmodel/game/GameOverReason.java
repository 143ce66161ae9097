/*
 * Lists the ways a game can end. GameCenterSyncTransaction stores one per finished game in its
 * gameOverIds map, keyed by game id.
 */
package com.meldelix.wfframework.appmodel.game;

/**
 * Why a game is over, from the current user's side. GameManager derives it from the game's
 * display state.
 */
public enum GameOverReason {
    /** The opponent declined the current user's invite. */
    DECLINED_OPPONENT,

    /** The current user declined the opponent's invite. */
    DECLINED_USER,

    WON_OPPONENT,

    WON_USER,

    RESIGNED_OPPONENT,

    RESIGNED_USER,

    DRAW,

    /** The local game no longer matches the server's. */
    OUT_OF_SYNC
}
