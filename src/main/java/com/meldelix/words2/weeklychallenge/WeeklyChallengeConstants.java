package com.meldelix.words2.weeklychallenge;

/**
 * Declares no members; nothing in this interface is read at present.
 */
public interface WeeklyChallengeConstants {
}
