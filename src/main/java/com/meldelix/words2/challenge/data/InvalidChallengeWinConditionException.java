/*
 * Checked exception, so every caller that resolves a win condition must catch or declare it.
 */
package com.meldelix.words2.challenge.data;

/**
 * Thrown when a challenge names a win condition type that has no controller.
 */
public class InvalidChallengeWinConditionException extends Exception {

    public InvalidChallengeWinConditionException(String detailMessage) {
        super(detailMessage);
    }
}
