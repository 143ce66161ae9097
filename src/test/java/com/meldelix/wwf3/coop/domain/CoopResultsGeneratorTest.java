/*
 * Robolectric test that parses a finished two-team party with the program's Gson. It passes that
 * party, per-team final stats and per-player UserStats to CoopResultsGenerator. It then checks the
 * cards returned for each team ID: their order, names, viewer flags and averages.
 */
package com.meldelix.wwf3.coop.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A finished co-op game's results: each team's players as profile cards, best scorer first, named in full where known. */
@RunWith(RobolectricTestRunner.class)
public class CoopResultsGeneratorTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    /**
     * Builds member JSON for the party. names is spliced in before party_participant_id, so it is
     * either empty or ends in a comma. The account ID is the player ID plus 100.
     */
    private static String player(long id, long teamId, String name, String names) {
        return "{\"id\":" + id + ",\"meldelix_account_id\":" + (100 + id) + ",\"name\":\"" + name + "\"," + names
                + "\"party_participant_id\":" + teamId + ",\"bot\":false,\"replaced_user_as_bot\":false}";
    }

    /**
     * top_scoring_word is half the points by integer division, so 20 points give 10.
     */
    private static String stats(int points, int words) {
        return "{\"points\":" + points + ",\"words\":" + words + ",\"top_scoring_word\":" + points / 2 + ",\"medals\":[]}";
    }

    @Test
    public void cardsPerTeamBestScorerFirst() throws Exception {
        Gson gson = TestProgram.provided(program, "provideW3AutovalueGsonProvider");
        CoopParty party = gson.fromJson("{\"created_at\":\"2020-01-01T00:00:00Z\",\"max_per_team\":2,\"id\":5,"
                + "\"active\":false,\"current_state\":\"complete\",\"participants\":["
                + "{\"id\":10,\"name\":\"Red\",\"members\":[" + player(1, 10, "ann", "\"first_name\":\"Ann\",\"last_name\":\"Lee\",")
                + "," + player(2, 10, "bob", "") + "]},"
                + "{\"id\":20,\"name\":\"Blue\",\"members\":[" + player(3, 20, "cy", "") + "]}]}", CoopParty.class);
        // Final stats are keyed by team ID. Red totals 50, with members 1 and 2 at 20 and 30
        // points. Blue totals 40, with its one member, player 3.
        String finalStats = "{ \"10\": {\"ranked_team_stats\": {\"team\": " + stats(50, 5) + ", \"members\": {\"1\": "
                + stats(20, 2) + ", \"2\": " + stats(30, 3) + "}}},\n \"20\": {\"ranked_team_stats\": {\"team\": "
                + stats(40, 4) + ", \"members\": {\"3\": " + stats(40, 4) + "}}}}";
        // Player n gets an average move score of 10 × n, so each player's average is different and
        // shows which player a card belongs to.
        HashMap<Long, UserStats> levels = new HashMap<>();
        for (long id = 1; id <= 3; id++) {
            UserStats userStats = new UserStats();
            userStats.averageMoveScore = 10 * id;
            levels.put(id, userStats);
        }

        // The viewer is Ann, player 1, the first member of the first team.
        HashMap<Long, List<CoopProfileCardData>> results = TestProgram.<CoopResultsGenerator>provided(program, "coopResultsGeneratorProvider")
                .generateResults(finalStats, party, levels, party.teams().get(0).players().get(0));

        List<CoopProfileCardData> red = results.get(10L);
        // Bob's 30 points beat Ann's 20, so his card leads Red.
        assertEquals(2L, red.get(0).userId());
        assertEquals(30, red.get(0).totalPoints());
        // Ann's card joins her first_name and last_name; Bob's JSON has neither field.
        assertEquals("Ann Lee", red.get(1).name());
        assertTrue(red.get(1).isMyProfile());
        // Bob is player 2, so his average is 10 × 2 = 20.
        assertEquals(20.0, red.get(0).averageScore(), 0.0);
        CoopProfileCardData blue = results.get(20L).get(0);
        // Blue is the party's second team, so its index is 1, and the viewer is not on it.
        assertEquals(1, blue.teamIndex());
        assertFalse(blue.isPlayerOnMyTeam());
        assertEquals(40, blue.totalPoints());
    }
}
