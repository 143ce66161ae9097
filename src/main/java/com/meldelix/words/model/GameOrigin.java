/*
 * A one-value enum; code that switches on it has only FIND_SOMEONE to handle.
 */
package com.meldelix.words.model;

/**
 * The screen a game was started from, which the game service reports with the new game.
 */
public enum GameOrigin {
    FIND_SOMEONE
}
