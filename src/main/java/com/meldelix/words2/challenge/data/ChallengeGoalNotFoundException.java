/*
 * Checked lookup failure for challenge goals, keyed by a string.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;

/**
 * Thrown when no stored challenge goal matches a unique key.
 */
public class ChallengeGoalNotFoundException extends ModelObjectNotFoundException {

    public ChallengeGoalNotFoundException(String uniqueKey) {
        // Key "abc" gives "Could not find ChallengeGoal for key: 'abc'.".
        super("Could not find " + ChallengeGoal.class.getSimpleName() + " for key: '" + uniqueKey + "'.");
    }
}
