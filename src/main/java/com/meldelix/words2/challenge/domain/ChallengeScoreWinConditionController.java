/*
 * Reads score_to_win and current_score from the condition map and reports completion as their
 * ratio, capped at 1.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.words2.challenge.data.ChallengeWinCondition;

public class ChallengeScoreWinConditionController extends ChallengeWinConditionController {

    private int scoreToWin;
    private int currentScore;

    public ChallengeScoreWinConditionController(ChallengeWinCondition condition) {
        super(condition);
    }

    @Override
    protected void mapModelToFields(ChallengeWinCondition condition) {
        // This runs from the base constructor after the map is stored, and both scores default to
        // 0 when the key is missing or not numeric.
        super.mapModelToFields(condition);

        scoreToWin = getCondition("score_to_win", 0);
        currentScore = getCondition("current_score", 0);
    }

    public int getScoreToWin() {
        return scoreToWin;
    }

    public int getCurrentScore() {
        return currentScore;
    }

    @Override
    public float getCompletionPercent() {
        // For example, 150 of 200 gives 0.75, 250 of 200 gives 1, and a zero or negative target
        // gives 0.
        if (scoreToWin > 0) {
            return Math.min(((float)currentScore)/scoreToWin, 1);
        }
        return 0;
    }
}
