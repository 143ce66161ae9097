/*
 * Each constant pairs with its lowercase stored string, for example MENTAL_CHALLENGE with
 * "mental_challenge".
 */
package com.meldelix.words2.datamodel;

/**
 * The kind of player a user says they are in the personality picker. value is the form kept in
 * the user preferences; UNDEFINED stands for no choice.
 */
public enum Personality {
    UNDEFINED("undefined"),
    COMPETITIVE("competitive"),
    MENTAL_CHALLENGE("mental_challenge"),
    SOCIAL("social");

    /**
     * Public and final, so callers read the stored form directly and it cannot be reassigned.
     */
    public final String value;

    Personality(String value) {
        this.value = value;
    }
}
