/*
 * Follows a pushed event challenge all the way to the web view screen. The test logs a player in,
 * writes the event and store switches into the EOS preferences, and feeds a challenge_progress
 * push to the challenge repository. It then waits until the score event manager reports that
 * challenge as active. Next, the navigator factory opens the challenge from the main activity, and
 * the test reads the started intent. That intent must name the web view screen, carry the page
 * host from the challenge's config data, and pass the player's encoded credentials unchanged as
 * the authorization query parameter.
 */
package com.meldelix.words2.eventchallenge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.Words3UXActivity;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The running event's page opens in the web view screen, with the signed-in player's credentials for the page. */
@RunWith(RobolectricTestRunner.class)
public class EventChallengeWebViewNavigatorTest {

    /**
     * The W3 component returned by TestProgram.join, passed to TestProgram.provided to reach
     * providers by name.
     */
    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    @Test
    public void theEventPageGetsThePlayersCredentialsIntact() throws Exception {
        User player = new User(2468L, "Player", 13579L);
        // The at sign and the tilde are changed by URL encoding, so the final assertion shows
        // whether the value survives the trip into the query string.
        player.setEncodedAuthentication("player@example.com", "pass~word");
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        // events switched on, as the EOS assignments store it
        W2ComponentProvider.get().provideEOSManager().onLogOut();
        // commit writes synchronously, so the EOS config initialized next already sees master_on
        // and store_enabled as true.
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf2_events", "{\"experiment\":\"wwf2_events\",\"variant\":\"1\",\"variables\":{\"master_on\":\"true\"}}")
                .putString("wwf2_economy_sources", "{\"experiment\":\"wwf2_economy_sources\",\"variant\":\"1\",\"variables\":{\"store_enabled\":\"true\"}}")
                .commit();
        W2ComponentProvider.get().provideEconomyEOSConfig().initialize();
        // Initialized before the push is fed in, so the event reaches a manager that is already
        // set up.
        ScoreEventChallengeManager manager = TestProgram.provided(program, "w3ScoreEventChallengeManagerProvider");
        manager.initialize();
        ChallengeRepository challenges = W2ComponentProvider.get().provideChallengeRepository();
        // The repository's private clientString is read by reflection so that the push's
        // min_versions is keyed to this very client, with a minimum version of "0".
        Field clientField = ChallengeRepository.class.getDeclaredField("clientString");
        clientField.setAccessible(true);
        // The JSON is backslash-escaped because it is nested inside challenge_config_data, which
        // is itself a JSON string within the push. The same dialog serves as both
        // challenge_complete and milestone_complete.
        String dialog = "{\\\"title\\\":\\\"Well done\\\",\\\"subtitle\\\":\\\"A box for you\\\","
                + "\\\"center_animation_file_url\\\":\\\"https://cdn.example/center.json\\\","
                + "\\\"particle_animation_file_url\\\":\\\"https://cdn.example/particles.json\\\"}";
        // game_events_web_url sets the page host, events.example, which the last assertions check.
        String customData = "{\\\"en\\\":{\\\"native_client\\\":{\\\"game_events_widget\\\":{\\\"game_event_title\\\":\\\"Spring Event\\\","
                + "\\\"game_events_web_url\\\":\\\"https://events.example/spring\\\"},"
                + "\\\"congrats_dialog\\\":{\\\"challenge_complete\\\":" + dialog + ",\\\"milestone_complete\\\":" + dialog + "},"
                + "\\\"inline_notification\\\":{\\\"challenge_progress\\\":{}}}},\\\"config\\\":{\\\"version\\\":1.0}}";
        // The started_at and ended_at values span the time of the run. A score of 40 out of 200
        // and progress of 40 out of 100 leave the challenge unfinished.
        challenges.handleZoomEvent(new JSONObject("{\"event\":\"challenge_progress\",\"challenge\":{\"min_versions\":{\""
                + clientField.get(challenges) + "\":\"0\"},\"id\":91,\"type\":\"DooberEventChallenge\","
                + "\"started_at\":\"2026-01-01T00:00:00Z\",\"ended_at\":\"2099-01-01T00:00:00Z\",\"updated_at\":\"2026-01-02T00:00:00Z\","
                + "\"challenge_config_data\":\"" + customData + "\",\"win_conditions\":[{\"score\":{\"score_to_win\":200,\"current_score\":40}}],"
                + "\"interval_rewards\":{\"1.100\":{\"id\":\"wwf3_event_box_gold\",\"type\":\"claimable\"}},"
                + "\"progress\":[{\"index\":0,\"progress\":40,\"goal_value\":100,\"type\":\"games_won\"}]}}"));
        // The push is taken up off the test's path, so the test polls until the manager reports an
        // active challenge.
        TestProgram.waitFor("the pushed event did not reach the manager", () -> manager.getActiveChallenge() != null);
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        EventChallengeWebViewNavigatorFactory factory = TestProgram.provided(program, "eventChallengeWebViewNavigatorFactoryProvider");

        // Robolectric records the intent the navigator starts instead of launching it, and
        // getNextStartedActivity reads it back.
        factory.create(main).execute(manager.getActiveChallenge());

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("the event opened no screen", opened);
        assertEquals(Words2UXWebviewActivity.class.getName(), opened.getComponent().getClassName());
        // The page address travels in the URL extra of the intent.
        Uri page = Uri.parse(opened.getStringExtra("URL"));
        assertEquals("events.example", page.getHost());
        // getQueryParameter decodes the value, so equality means the credentials came through
        // encoding and decoding intact.
        assertEquals(player.getEncodedAuthentication(), page.getQueryParameter("authorization"));
    }
}
