/*
 * Sends weekly challenge pushes into the challenge repository and watches its active-weekly and
 * completed streams. The tests cover a progress push, a completion push, a push for a challenge
 * that has already ended, and a push that arrives through the zoom message stream after the
 * challenge manager signs out and back in. Each push names the repository's own client string,
 * read by reflection, with a minimum version of "0".
 */
package com.meldelix.words2.challenge.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.zoom.data.ChallengeZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import rx.observers.TestSubscriber;

/** Weekly challenge progress: the progress the server pushes reaches the active weekly challenge, goal by goal, to completion. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeRepositoryTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    /** A pushed weekly challenge with two goals: games won (progress of 4) and bingos (3 of 3). */
    private static JSONObject push(String client, String event, int gamesWon) throws Exception {
        // The client string is the key of min_versions, so the push claims support for this client
        // at any version. The end date lies far ahead, so the challenge is active.
        return new JSONObject("{\"event\":\"" + event + "\",\"challenge\":{\"min_versions\":{\"" + client + "\":\"0\"},"
                + "\"id\":31,\"type\":\"WeeklyChallenge\",\"started_at\":\"2026-01-01T00:00:00Z\",\"ended_at\":\"2099-01-01T00:00:00Z\","
                + "\"updated_at\":\"2026-01-02T00:00:00Z\",\"progress\":["
                + "{\"index\":0,\"progress\":" + gamesWon + ",\"goal_value\":4,\"type\":\"games_won\"},"
                + "{\"index\":1,\"progress\":3,\"goal_value\":3,\"type\":\"bingo\"}]}}");
    }

    @Test
    public void pushedProgressReachesTheWeeklyChallengeUntilItCompletes() throws Exception {
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        // clientString is private, so reflection reads the value the repository will compare the
        // push's min_versions against.
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        String client = (String) clientField.get(challenges);
        TestSubscriber<ChallengeController> weekly = new TestSubscriber<>();
        TestSubscriber<Long> completed = new TestSubscriber<>();
        challenges.getActiveChallengeObservable(ChallengeType.WEEKLY).subscribe(weekly);
        challenges.getChallengeCompletedObservable().subscribe(completed);

        challenges.handleZoomEvent(push(client, "challenge_progress", 2));
        ChallengeController halfWay = weekly.getOnNextEvents().get(0);
        assertEquals(31L, halfWay.getChallengeId());
        // Games won at 2 of 4 gives 0.5 and bingos at 3 of 3 gives 1. Their mean is (0.5 + 1) / 2
        // = 0.75, and only the bingo goal counts as completed.
        assertEquals(0.75f, halfWay.getCompletionPercent(true), 0.001f);
        assertEquals(1, halfWay.getNumGoalsCompleted());
        assertEquals(ChallengeGoalType.WIN_GAME, halfWay.getHighestProgressUncompletedGoal().getType());
        // Progress alone must not report the challenge as completed.
        completed.assertNoValues();

        challenges.handleZoomEvent(push(client, "challenge_completion", 4));
        List<ChallengeController> updates = weekly.getOnNextEvents();
        // The newest update is taken because the stream already holds the halfway one.
        ChallengeController done = updates.get(updates.size() - 1);
        assertEquals(1f, done.getCompletionPercent(false), 0.001f);
        assertNull(done.getHighestProgressUncompletedGoal());
        // Completion is reported once, with the challenge's id, 31.
        completed.assertValue(31L);
    }

    @Test
    public void aPushForAWeeklyChallengeThatHasEndedIsDropped() throws Exception {
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        JSONObject ended = push((String) clientField.get(challenges), "challenge_progress", 2);
        // Both dates are moved into the past, so the push describes a week that has already ended.
        ended.getJSONObject("challenge").put("started_at", "2000-01-01T00:00:00Z").put("ended_at", "2000-01-08T00:00:00Z");
        TestSubscriber<ChallengeController> weekly = new TestSubscriber<>();
        challenges.getActiveChallengeObservable(ChallengeType.WEEKLY).subscribe(weekly);

        challenges.handleZoomEvent(ended);

        // The ended challenge never becomes the active weekly one.
        weekly.assertNoValues();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pushedProgressStillArrivesAfterASignOutAndSignIn() throws Exception {
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        ChallengeManager manager = W2ComponentProvider.get().provideChallengeManager();
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        ZoomMessage progress = ChallengeZoomMessage.create(ZoomMessageType.CHALLENGE,
                push((String) clientField.get(challenges), "challenge_progress", 2));
        // The zoom controller's message stream is a PublishRelay. A value sent before anything
        // subscribes is lost, which is why the push below is repeated.
        PublishRelay<ZoomMessage> zoom = (PublishRelay<ZoomMessage>) W2ComponentProvider.get().provideWords2ZoomController().getZoomMessages();
        TestSubscriber<ChallengeController> weekly = new TestSubscriber<>();
        challenges.getActiveChallengeObservable(ChallengeType.WEEKLY).subscribe(weekly);
        manager.initialize();
        manager.onLogout();
        // Initialising, signing out and initialising again checks that the manager listens again
        // after a sign-in.
        manager.initialize();

        // the manager listens from its own thread: the push goes out until it is heard
        TestProgram.waitFor("the pushed progress never reached the weekly challenge", () -> {
            // Each poll sends the push again until the weekly stream has a value.
            zoom.call(progress);
            return weekly.getValueCount() > 0;
        });
        assertEquals(31L, weekly.getOnNextEvents().get(0).getChallengeId());
    }
}
