/*
 * Builds the controller for a win condition from its type; only SCORE is supported, and any other
 * type, null included, throws InvalidChallengeWinConditionException naming that type.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.words2.challenge.data.ChallengeWinCondition;
import com.meldelix.words2.challenge.data.ChallengeWinConditionType;
import com.meldelix.words2.challenge.data.InvalidChallengeWinConditionException;

public class ChallengeWinConditionControllerFactory {

    public static ChallengeWinConditionController create(ChallengeWinCondition condition) throws InvalidChallengeWinConditionException {
        if (condition.getType() == ChallengeWinConditionType.SCORE) {
            return new ChallengeScoreWinConditionController(condition);
        }
        throw new InvalidChallengeWinConditionException(condition.getType() + " is NOT a supported win condition type");
    }
}
