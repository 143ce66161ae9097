/*
 * Builds a running doober score event from a pushed challenge and asks the mystery box manager's
 * doober reward handler for its progress bar. First it writes the EOS experiments that the events
 * and economy code read from shared preferences. The event's config names no doober image, so the
 * progress bar must end in an error without giving a value. The component from TestProgram.join
 * provides the manager through its provider field, looked up by name.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import android.content.Context;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

/** The score event's doober reward in a mystery box: its progress bar once its image is asked for. */
@RunWith(RobolectricTestRunner.class)
public class W3ScoreEventChallengeManagerTest {

    /**
     * The program's component, kept so TestProgram.provided can look up providers in it.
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

    /** A running score event of 200 points, from a config of version 1.5, that names no doober image. */
    private static JSONObject push(String client) throws Exception {
        // The challenge's config data is a JSON string inside the pushed JSON, so its quotes are
        // escaped twice, once for Java and once for the outer JSON.
        String customData = "{\\\"en\\\":{\\\"native_client\\\":{\\\"game_events_widget\\\":{\\\"game_event_title\\\":\\\"Spring Event\\\"},"
                + "\\\"congrats_dialog\\\":{\\\"challenge_complete\\\":" + DIALOG + ",\\\"milestone_complete\\\":" + DIALOG + "},"
                + "\\\"inline_notification\\\":{\\\"challenge_progress\\\":{}}}},"
                + "\\\"config\\\":{\\\"version\\\":1.5}}";
        // min_versions is keyed by the repository's own client string with version "0", so the
        // challenge applies to this client. The challenge has a current score of 40 of 200 to win
        // and one claimable reward.
        return new JSONObject("{\"event\":\"challenge_progress\",\"challenge\":{\"min_versions\":{\"" + client + "\":\"0\"},"
                + "\"id\":91,\"type\":\"DooberEventChallenge\",\"started_at\":\"2026-01-01T00:00:00Z\",\"ended_at\":\"2099-01-01T00:00:00Z\","
                + "\"updated_at\":\"2026-01-02T00:00:00Z\",\"challenge_config_data\":\"" + customData + "\","
                + "\"win_conditions\":[{\"score\":{\"score_to_win\":200,\"current_score\":40}}],"
                + "\"interval_rewards\":{\"1.100\":{\"id\":\"wwf3_event_box_gold\",\"type\":\"claimable\"}},"
                + "\"progress\":[{\"index\":0,\"progress\":40,\"goal_value\":100,\"type\":\"games_won\"}]}}");
    }

    @Test
    public void theProgressBarFailsWhenTheDooberImageCannotLoad() throws Exception {
        // EOS is logged out first, then the experiments are written with commit. This puts events
        // master_on and economy store_enabled in place before the economy config is initialized.
        W2ComponentProvider.get().provideEOSManager().onLogOut();
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf2_events", "{\"experiment\":\"wwf2_events\",\"variant\":\"1\",\"variables\":{\"master_on\":\"true\"}}")
                .putString("wwf2_economy_sources", "{\"experiment\":\"wwf2_economy_sources\",\"variant\":\"1\",\"variables\":{\"store_enabled\":\"true\"}}")
                .commit();
        W2ComponentProvider.get().provideEconomyEOSConfig().initialize();
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        // clientString is private in ChallengeRepository. The push must name that same client in
        // min_versions.
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        // The manager is initialized before the push arrives, so it can take the event as its
        // active challenge.
        W3ScoreEventChallengeManager manager = TestProgram.provided(program, "w3ScoreEventChallengeManagerProvider");
        manager.initialize();
        challenges.handleZoomEvent(push((String) clientField.get(challenges)));
        // The event is handled asynchronously, so the test waits until the manager reports an
        // active challenge.
        TestProgram.waitFor("the event never became active", () -> manager.getActiveChallenge() != null);
        MysteryBoxManager.SpecialRewardHandler doobers =
                W3ComponentProvider.get().provideMysteryBoxManager().getSpecialRewardHandler(InventoryItemType.MYSTERY_BOX_DOOBER.getKey());
        TestSubscriber<W3EventProgressBarViewData> progressBar = new TestSubscriber<>();

        // Subscribing triggers the request for the image. The wait then ends on the first error
        // event.
        doobers.getProgressBarViewData().subscribe(progressBar);

        TestProgram.waitFor("the progress bar never answered", () -> !progressBar.getOnErrorEvents().isEmpty());
        // An error and no value: the bar does not show at all without the doober image.
        progressBar.assertNoValues();
    }
}
