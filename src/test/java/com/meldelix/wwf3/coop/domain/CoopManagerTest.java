/*
 * Robolectric test that gives the joined program's co-op manager an in-progress party with no
 * teams and empty scores. It then checks that the manager reports no active game.
 */
package com.meldelix.wwf3.coop.domain;

import static org.junit.Assert.assertFalse;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.coop.data.CoopGameState;
import com.meldelix.wwf3.coop.data.CoopGoal;
import com.meldelix.wwf3.coop.data.CoopParty;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The co-op manager's current party: a party whose state handling fails is not kept as the active game. */
@RunWith(RobolectricTestRunner.class)
public class CoopManagerTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    @Test
    public void aGameInProgressWithoutThePlayersTeamLeavesNoActiveGame() throws Exception {
        TestProgram.signIn();
        // The manager is taken from the program's provider named coopManagerProvider instead of
        // being built in the test.
        CoopManager coop = TestProgram.provided(program, "coopManagerProvider");
        // The team list is empty, so the signed-in player is on no team of this party.
        CoopParty party = CoopParty.builder().createdAt("2026-01-01T00:00:00Z").teamSize(2).teams(Collections.emptyList())
                .gameState(CoopGameState.IN_PROGRESS).id(5L).isActive(true).coopGoal(new CoopGoal()).teamScores(new HashMap<>()).build();

        coop.onAttachedToGameboard(party);

        assertFalse(coop.isGameActive());
    }
}
