/*
 * Drives the solo series ladder end to end. Each test feeds a challenge_progress event for
 * challenge 77 into the shared ChallengeRepository, then asks SoloSeriesStateManager to refresh
 * and checks its level index, stars, bots beaten and event string. goal() builds one level entry
 * and push() wraps the entries into the event, so the order of the goal arguments is the order of
 * the levels. updateEvents runs after every push, and the assertions read only what that refresh
 * produced. Every level shares the same star thresholds, so star counts follow from progress
 * alone.
 */
package com.meldelix.wwf3.soloseries.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wwf3.Words3DxComponent;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Solo series progress: a finished level pushed by the server moves the ladder to the next bot, with the stars it earned. */
@RunWith(RobolectricTestRunner.class)
public class SoloSeriesStateManagerTest {

    /**
     * The component this test joins, used to look up the ladder manager by its provider name.
     */
    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    /**
     * One level entry with a goal value of 100 and the thresholds 300, 100 and 200. The thresholds
     * are sent as a JSON string rather than an array. extra is spliced in before the closing
     * brace, so when it is not empty it must start with a comma.
     */
    private static String goal(int index, int progress, boolean completed, String extra) {
        return "{\"index\":" + index + ",\"progress\":" + progress + ",\"goal_value\":100,\"completed\":" + completed
                + ",\"type\":\"games_won\",\"star_thresholds\":\"[300,100,200]\"" + extra + "}";
    }

    /** The solo series the server pushes: three bots, the given ones beaten. */
    private static JSONObject push(String client, String... goals) throws Exception {
        // min_versions is keyed by the given client string with version 0. The window has already
        // started and ends far ahead, and the goals become the progress array in argument order.
        return new JSONObject("{\"event\":\"challenge_progress\",\"challenge\":{\"min_versions\":{\"" + client + "\":\"0\"},"
                + "\"id\":77,\"type\":\"SoloSeriesChallenge\",\"started_at\":\"2026-01-01T00:00:00Z\",\"ended_at\":\"2099-01-01T00:00:00Z\","
                + "\"updated_at\":\"2026-01-02T00:00:00Z\",\"progress\":[" + String.join(",", goals) + "]}}");
    }

    @Test
    public void aBeatenBotOpensTheNextLevelWithItsStars() throws Exception {
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        // Reads the repository's private clientString so that the pushed min_versions names the
        // same client the repository holds.
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        // Taken from the joined program by provider name rather than built here.
        SoloSeriesStateManager ladder = TestProgram.provided(program, "soloSeriesStateManagerProvider");

        // Nothing is beaten yet, so the ladder opens on level 0 with no bots beaten.
        challenges.handleZoomEvent(push(client, goal(0, 0, false, ""), goal(1, 0, false, ""), goal(2, 0, false, "")));
        assertTrue(ladder.updateEvents());
        assertEquals(0, ladder.getCurrentLevelIndex());
        assertEquals(0, ladder.getCurrentLadderEvent().getNumBotsBeat());

        // Level 0 is done with a progress of 250. That is above the thresholds 100 and 200 but
        // below 300, and the test expects 2 stars for it.
        challenges.handleZoomEvent(push(client, goal(0, 250, true, ""), goal(1, 0, false, ""), goal(2, 0, false, "")));
        assertTrue(ladder.updateEvents());
        assertEquals(1, ladder.getCurrentLevelIndex());
        assertEquals(0, ladder.getLastCompletedLevel().getIndex());
        assertEquals(2, ladder.getLastCompletedLevel().getNumStars());
        // The event id and a count, joined by a dash. Here the level index and the bots beaten are
        // both 1. The completion test shows the suffix ending in 3 while the index is -1, so the
        // suffix follows bots beaten.
        assertEquals("77-1", ladder.getCurrentEventAndLevelString());
    }

    /** A ladder with no finished event yet: its state equals an unchanged copy, so the ladder screen can skip redrawing it. */
    @Test
    public void anUnchangedLadderStateEqualsItsCopy() throws Exception {
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        SoloSeriesStateManager ladder = TestProgram.provided(program, "soloSeriesStateManagerProvider");

        challenges.handleZoomEvent(push(client, goal(0, 0, false, ""), goal(1, 0, false, "")));
        assertTrue(ladder.updateEvents());
        SoloSeriesState state = ladder.getCurrentState();
        // A copy made through toBuilder must equal the original and hash the same. Both are
        // checked because equals alone would not catch a mismatched hashCode.
        assertEquals(state, state.toBuilder().build());
        assertEquals(state.hashCode(), state.toBuilder().build().hashCode());
    }

    /** Beating the last bot completes the ladder: no level stays open and every bot counts as beaten. */
    @Test
    public void beatingTheLastBotCompletesTheLadder() throws Exception {
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        SoloSeriesStateManager ladder = TestProgram.provided(program, "soloSeriesStateManagerProvider");

        // Levels 0 and 1 are already done in the first push, so the ladder opens straight on level
        // 2.
        challenges.handleZoomEvent(push(client, goal(0, 300, true, ""), goal(1, 120, true, ""), goal(2, 0, false, "")));
        assertTrue(ladder.updateEvents());
        assertEquals(2, ladder.getCurrentLevelIndex());

        // The last level is done with a progress of 100, which reaches only the threshold 100, so
        // 1 star is expected.
        challenges.handleZoomEvent(push(client, goal(0, 300, true, ""), goal(1, 120, true, ""), goal(2, 100, true, "")));
        assertTrue(ladder.updateEvents());
        // -1 marks that no level is open.
        assertEquals(-1, ladder.getCurrentLevelIndex());
        assertEquals(3, ladder.getCurrentLadderEvent().getNumBotsBeat());
        assertEquals(2, ladder.getLastCompletedLevel().getIndex());
        assertEquals(1, ladder.getLastCompletedLevel().getNumStars());
        // The suffix 3 matches the three bots beaten, not the -1 index.
        assertEquals("77-3", ladder.getCurrentEventAndLevelString());
    }

    /** A level whose reward is a badge: the ladder still opens, and the level holds that reward. */
    @Test
    public void aLevelThatRewardsABadgeStillOpens() throws Exception {
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        SoloSeriesStateManager ladder = TestProgram.provided(program, "soloSeriesStateManagerProvider");
        // The rewards value is itself JSON inside a string, escaped twice: once for the Java
        // literal and once for the outer JSON, just as star_thresholds is a string.
        String badgeReward = ",\"rewards\":\"{\\\"badges\\\":[{\\\"badge_id\\\":5,\\\"type\\\":\\\"solo_series\\\","
                + "\\\"title\\\":\\\"Champion\\\",\\\"image_name\\\":\\\"champion\\\"}]}\"";

        challenges.handleZoomEvent(push(client, goal(0, 0, false, badgeReward), goal(1, 0, false, "")));
        assertTrue(ladder.updateEvents());
        // The open level is level 0, the one carrying the badge.
        assertTrue(ladder.getCurrentLevel().hasRewards());
    }

    /** A solo series that starts later is held as the next event, whose start the ladder then waits for. */
    @Test
    public void aSeriesThatStartsLaterIsTheNextEvent() throws Exception {
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        SoloSeriesStateManager ladder = TestProgram.provided(program, "soloSeriesStateManagerProvider");

        // Round-trips the push through its text to move only started_at to a later time, still
        // before ended_at. updated_at holds a different value, so the replace leaves it alone.
        challenges.handleZoomEvent(new JSONObject(push(client, goal(0, 0, false, ""), goal(1, 0, false, "")).toString()
                .replace("2026-01-01T00:00:00Z", "2098-01-01T00:00:00Z")));
        assertTrue(ladder.updateEvents());
        // Nothing is open before the start, yet id 77 is kept as the next event.
        assertEquals(-1, ladder.getCurrentLevelIndex());
        assertEquals(77, ladder.getNextEventChallengeId());
    }
}
