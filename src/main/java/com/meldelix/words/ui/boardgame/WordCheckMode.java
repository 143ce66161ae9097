/*
 * Only two states exist, so a screen that isn't in WORD_INPUT shows a check result.
 */
package com.meldelix.words.ui.boardgame;

/**
 * What the word check screen shows: the keyboard for typing a word, or the result of the check.
 */
public enum WordCheckMode {
    WORD_INPUT,
    CHECK_RESULT_DISPALY
}
