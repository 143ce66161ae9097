/*
 * Every outcome names the user's or the opponent's side, except DRAW and OUT_OF_SYNC.
 */
package com.meldelix.words2.game.domain;

/**
 * How a game ended, seen from the local user's side.
 */
public enum GameOverReason {
    WON_USER,
    WON_OPPONENT,
    RESIGNED_USER,
    RESIGNED_OPPONENT,
    DECLINED_USER,
    DECLINED_OPPONENT,
    DRAW,
    OUT_OF_SYNC
}
