/*
 * Feeds hand-built server pushes of a score event into ChallengeRepository.handleZoomEvent, wraps
 * the repository's active SCORE challenge in a ScoreEventChallengeController through the manager,
 * and checks the states of reward tiers and goals. The push helper builds the JSON. The update
 * helper reaches the manager's non-public onChallengeUpdated by reflection, and the tier helper
 * finds a reward's state by its interval. Each test reads the repository's private clientString so
 * that the push's min_versions entry is keyed by that same string, with a minimum of "0". Order
 * matters: controllers are handed to update oldest first, and stored states show only in a
 * controller created after those updates.
 */
package com.meldelix.words2.eventchallenge.domain;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardState;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.Words3DxComponent;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score event: the score of played games, pushed by the server, completes the reward tiers it reaches and no others. */
@RunWith(RobolectricTestRunner.class)
public class ScoreEventChallengeManagerTest {

    /**
     * The component joined before each test; the tests use it only to fetch the manager by its
     * provider name.
     */
    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    /** A congratulation dialog as the server words it (its title, subtitle and animations are required). */
    private static final String DIALOG = "{\\\"title\\\":\\\"Well done\\\",\\\"subtitle\\\":\\\"A box for you\\\","
            + "\\\"center_animation_file_url\\\":\\\"https://cdn.example/center.json\\\","
            + "\\\"particle_animation_file_url\\\":\\\"https://cdn.example/particles.json\\\"}";

    /** A score event of 200 points with a box at 50% and one at 100%, at the given score. */
    private static JSONObject push(String client, int score) throws Exception {
        // challenge_config_data is a JSON string that holds JSON, so its quotes reach the outer
        // JSON as \" and become plain quotes only when that string value is parsed in turn. DIALOG
        // is escaped the same way because it is spliced into this same inner text.
        String customData = "{\\\"en\\\":{\\\"native_client\\\":{\\\"game_events_widget\\\":{\\\"game_event_title\\\":\\\"Spring Event\\\"},"
                + "\\\"congrats_dialog\\\":{\\\"challenge_complete\\\":" + DIALOG + ",\\\"milestone_complete\\\":" + DIALOG + "},"
                + "\\\"inline_notification\\\":{\\\"challenge_progress\\\":{}}}},"
                + "\\\"config\\\":{\\\"version\\\":1.0}}";
        // The same score feeds current_score and goal 0's progress, while goal 1 stays at 0. Both
        // goals have goal_value 100 and the event needs 200 to win, so a score of 120 gives 120 /
        // 200 = 0.6. The two interval_rewards entries are the tiers that lookups at 50 and 100
        // find below.
        return new JSONObject("{\"event\":\"challenge_progress\",\"challenge\":{\"min_versions\":{\"" + client + "\":\"0\"},"
                + "\"id\":91,\"type\":\"DooberEventChallenge\",\"started_at\":\"2026-01-01T00:00:00Z\",\"ended_at\":\"2099-01-01T00:00:00Z\","
                + "\"updated_at\":\"2026-01-02T00:00:00Z\",\"challenge_config_data\":\"" + customData + "\","
                + "\"win_conditions\":[{\"score\":{\"score_to_win\":200,\"current_score\":" + score + "}}],"
                + "\"interval_rewards\":{\"1.50\":{\"id\":\"wwf3_event_box_silver\",\"type\":\"claimable\"},"
                + "\"1.100\":{\"id\":\"wwf3_event_box_gold\",\"type\":\"claimable\"}},"
                + "\"progress\":[{\"index\":0,\"progress\":" + score + ",\"goal_value\":100,\"type\":\"games_won\"},"
                + "{\"index\":1,\"progress\":0,\"goal_value\":100,\"type\":\"games_won\"}]}}");
    }

    /** The manager's own entry for each update of the active event from the repository. */
    private static void update(ScoreEventChallengeManager manager, ScoreEventChallengeController event) throws Exception {
        // getDeclaredMethod does not search superclasses, so the lookup is made on
        // EventChallengeManager, the class that declares the method. setAccessible lets the test
        // call it despite its access modifier.
        java.lang.reflect.Method onChallengeUpdated =
                EventChallengeManager.class.getDeclaredMethod("onChallengeUpdated", EventChallengeController.class);
        onChallengeUpdated.setAccessible(true);
        // Anything the method throws arrives wrapped in an InvocationTargetException, which the
        // throws clause passes up so that it fails the test.
        onChallengeUpdated.invoke(manager, event);
    }

    /**
     * Searches the interval rewards one by one. A missing tier throws an AssertionError naming its
     * interval instead of returning null to an equality check.
     */
    private static ChallengeIntervalRewardState tier(ScoreEventChallengeController event, int interval) {
        for (ChallengeIntervalRewardController reward : event.getScoreChallengeIntervalRewards()) {
            if (reward.getInterval() == interval) {
                return reward.getState();
            }
        }
        throw new AssertionError("no reward tier at " + interval);
    }

    @Test
    public void theScoreCompletesTheRewardTiersItReaches() throws Exception {
        // The repository and the manager come from the same running program, so the manager's
        // controllers read the challenge that the pushes store.
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        ScoreEventChallengeManager manager = TestProgram.provided(program, "w3ScoreEventChallengeManagerProvider");

        // Creates a controller after each push, so "before" holds a score of 40 and "after" a
        // score of 120.
        challenges.handleZoomEvent(push(client, 40));
        ScoreEventChallengeController before = manager.createTypedChallengeController(challenges.getActiveChallenge(ChallengeType.SCORE));
        challenges.handleZoomEvent(push(client, 120));
        ScoreEventChallengeController after = manager.createTypedChallengeController(challenges.getActiveChallenge(ChallengeType.SCORE));
        assertEquals(0.6f, after.getCompletionPercent(false), 0.001f);

        // Passing the 40 controller and then the 120 one shows the manager the score crossing the
        // 50 tier but not the 100 tier.
        update(manager, before);
        update(manager, after);

        // Built fresh from the repository, so it shows only what the two updates stored.
        ScoreEventChallengeController reloaded = manager.createTypedChallengeController(challenges.getActiveChallenge(ChallengeType.SCORE));
        assertEquals(ChallengeIntervalRewardState.COMPLETED, tier(reloaded, 50));
        assertEquals(ChallengeIntervalRewardState.IN_PROGRESS, tier(reloaded, 100));
        List<ChallengeIntervalRewardController> tiers = reloaded.getScoreChallengeIntervalRewards();
        // Exactly two tiers means the updates added none beyond the push's two.
        assertEquals(2, tiers.size());
    }

    /** A goal that a played game completes is stored as completed, but only once the event is under way. */
    @Test
    public void aGoalCompletedWhileTheEventRunsIsStoredAsCompleted() throws Exception {
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        ScoreEventChallengeManager manager = TestProgram.provided(program, "w3ScoreEventChallengeManagerProvider");

        challenges.handleZoomEvent(push(client, 40));
        // The challenge is set to IN_PROGRESS before the first controller is built and handed to
        // the manager, because this test covers goals completed only once the event is under way.
        challenges.setState(challenges.getActiveChallenge(ChallengeType.SCORE), ChallengeState.IN_PROGRESS);
        ScoreEventChallengeController running = manager.createTypedChallengeController(challenges.getActiveChallenge(ChallengeType.SCORE));
        update(manager, running);

        // A score of 100 becomes goal 0's progress and equals its goal_value of 100.
        challenges.handleZoomEvent(push(client, 100));
        ScoreEventChallengeController played = manager.createTypedChallengeController(challenges.getActiveChallenge(ChallengeType.SCORE));
        // The fresh controller reports the goal as newly completed; only after update does the
        // reloaded one show COMPLETED.
        assertEquals(ChallengeGoalState.NEWLY_COMPLETED, played.getGoals().get(0).getState());
        update(manager, played);

        ScoreEventChallengeController reloaded = manager.createTypedChallengeController(challenges.getActiveChallenge(ChallengeType.SCORE));
        assertEquals(ChallengeGoalState.COMPLETED, reloaded.getGoals().get(0).getState());
        // Goal 1 still has progress 0, so it is left IN_PROGRESS.
        assertEquals(ChallengeGoalState.IN_PROGRESS, reloaded.getGoals().get(1).getState());
    }

    /** Signed out and in again, the manager follows the event that the server pushes as before. */
    @Test
    public void followsTheEventAgainAfterSigningOutAndIn() throws Exception {
        Words2DxComponent components = W2ComponentProvider.get();
        EOSManager eos = components.provideEOSManager();
        // Logs out before writing the preferences, so that the economy config initialized next
        // reads only the two experiment entries written here.
        eos.onLogOut();
        // Writes the wwf2_events experiment with master_on true and wwf2_economy_sources with
        // store_enabled true. commit writes them synchronously, before initialize reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf2_events", "{\"experiment\":\"wwf2_events\",\"variant\":\"1\",\"variables\":{\"master_on\":\"true\"}}")
                .putString("wwf2_economy_sources", "{\"experiment\":\"wwf2_economy_sources\",\"variant\":\"1\",\"variables\":{\"store_enabled\":\"true\"}}")
                .commit();
        components.provideEconomyEOSConfig().initialize();
        ChallengeRepository challenges = components.provideChallengeRepository();
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        ScoreEventChallengeManager manager = TestProgram.provided(program, "w3ScoreEventChallengeManagerProvider");

        // The sequence under test: initialize, log out, and initialize again before the push
        // arrives.
        manager.initialize();
        manager.onLogout();
        manager.initialize();
        challenges.handleZoomEvent(push(client, 40));

        // Polled rather than asserted at once, so that the test still passes if the push reaches
        // the manager later.
        TestProgram.waitFor("the event pushed after signing in again did not reach the manager", () -> manager.getActiveChallenge() != null);
        // 91 is the id given in push.
        assertEquals(91L, manager.getActiveChallenge().getChallengeId());
    }
}
