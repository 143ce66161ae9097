/*
 * Builds its message from ChallengeGoal's simple class name and the missing key, so the message
 * follows the class if ChallengeGoal is renamed.
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;

/**
 * Thrown when a ChallengeGoal can't be found in local storage by its unique key.
 */
public class ChallengeGoalNotFoundException extends ModelObjectNotFoundException {

	public ChallengeGoalNotFoundException(String uniqueKey) {
		// For example, "goal_1" gives "Could not find ChallengeGoal for key: 'goal_1'."
		super("Could not find " + ChallengeGoal.class.getSimpleName() + " for key: '" + uniqueKey + "'.");
	}
}
