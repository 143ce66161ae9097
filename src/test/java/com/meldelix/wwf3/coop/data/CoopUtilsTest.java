/*
 * Unit tests of CoopUtils on parties built with only a goal and two team scores. They cover the
 * almost-complete check and the check that accepts new scores only when none falls below the last
 * ones.
 */
package com.meldelix.wwf3.coop.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/** Co-op progress: how close a team is to the goal, and which score updates are taken. */
public class CoopUtilsTest {

    private static CoopParty partyWithScores(int goalPoints, long teamId, int score, long otherTeamId, int otherScore) {
        CoopGoal goal = new CoopGoal();
        goal.points = goalPoints;
        HashMap<Long, Integer> scores = new HashMap<>();
        scores.put(teamId, score);
        scores.put(otherTeamId, otherScore);
        return CoopParty.builder()
                .createdAt("2020-01-01T00:00:00Z")
                .teamSize(2)
                .teams(Collections.emptyList())
                .gameState(CoopGameState.IN_PROGRESS)
                .id(1L)
                .isActive(true)
                .coopGoal(goal)
                .teamScores(scores)
                .build();
    }

    @Test
    public void gameIsAlmostCompleteNearTheGoalAndScoresOnlyGrow() {
        CoopUtils coopUtils = new CoopUtils(null, null);
        CoopParty party = partyWithScores(500, 10L, 420, 20L, 300);

        // With a goal of 500 and a best score of 420, 80 points remain. A margin of 80 therefore
        // counts as almost complete, and 79 does not.
        assertTrue(coopUtils.isGameAlmostComplete(party, 80));
        assertFalse(coopUtils.isGameAlmostComplete(party, 79));

        // With no previous scores, any update is taken.
        assertTrue(coopUtils.areUpdatedTeamScoresValid(null, party));
        // Team 10 rises from 420 to 450 and team 20 stays at 300, so no score falls and the update
        // is taken.
        assertTrue(coopUtils.areUpdatedTeamScoresValid(party.teamScores(), partyWithScores(500, 10L, 450, 20L, 300)));
        // Team 10 falls from 420 to 400, so the update is refused even though team 20 rises from
        // 300 to 310.
        assertFalse(coopUtils.areUpdatedTeamScoresValid(party.teamScores(), partyWithScores(500, 10L, 400, 20L, 310)));
    }
}
