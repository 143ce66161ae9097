/*
 * Validation outcomes: accepted, bad tile placement, or an unrecognised word.
 */
package com.meldelix.words.game;

public enum WordsMoveValidationResultType {
    Valid,
    InvalidPlacement,
    InvalidWord
}
