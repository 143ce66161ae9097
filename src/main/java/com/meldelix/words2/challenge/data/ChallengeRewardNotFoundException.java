/*
 * Checked lookup failure for challenge rewards, keyed by a string identifier.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;

/**
 * Thrown when no stored challenge reward (or interval reward) matches a unique identifier.
 */
public class ChallengeRewardNotFoundException extends ModelObjectNotFoundException {

    public ChallengeRewardNotFoundException(String uniqueIdentifier) {
        // The message always names ChallengeReward, even when an interval reward was missing; "x"
        // gives "Could not find ChallengeReward for key: 'x'.".
        super("Could not find " + ChallengeReward.class.getSimpleName() + " for key: '" + uniqueIdentifier + "'.");
    }
}
