/*
 * Checks LeaderboardManager as the settings screen's component builds it. It must request the
 * weekly English leaderboard for the signed-in player and the recent opponents, and turn the
 * canned answer into cell data. The player is logged in and the opponents stored through the user
 * center before the fake server is told how to answer. The manager is taken from the component's
 * provider field by reflection. The list is then read blocking and compared entry by entry, and
 * the recorded request is checked for its filter, locale and member ids.
 */
package com.meldelix.words2.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.settings.ui.SettingsDxModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/** The weekly leaderboard of the player and the friends: fetched from the server and shown in its order, ties sharing a rank. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class LeaderboardManagerTest {

    @Test
    public void theFriendsLeadersArriveInOrderWithTiesSharingARank() throws Exception {
        // The Config annotation makes the application a FakeServerApplication, which records
        // requests and serves answers set with answer().
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        Words3DxComponent program = TestProgram.join();
        // signed in, with two recent opponents (the friends the leaderboard is asked for), both stored
        User player = new User(2468L, "Player", 13579L);
        player.setEncodedAuthentication("player@example.com", "secret");
        Map<String, String> opponents = new HashMap<>();
        opponents.put("1357", "2026-12-01T00:00:00Z");
        opponents.put("1358", "2026-12-02T00:00:00Z");
        // The keys of this map are the opponent ids that later appear as parameter values in the
        // request; the timestamps are not checked.
        player.setRecentOpponents(opponents);
        W2ComponentProvider.get().provideUserCenter().finalizeLogin(player, null, false);
        W2ComponentProvider.get().provideUserCenter().createOrUpdateOpponentUser(new User(1357L, "Rival"));
        W2ComponentProvider.get().provideUserCenter().createOrUpdateOpponentUser(new User(1358L, "Bea"));
        // Lets the login and the stored opponents take effect before the leaderboard is asked for.
        TestProgram.settle(5);
        // Two members tie at score 120 with rank 1 and the third has rank 3, so the output must
        // keep the server's order and the gap in ranks. The fractional 80.4 checks how scores are
        // formatted.
        server.answer("GET /leaderboards", 200, "{\"leaders\":[{\"member\":1358,\"score\":120,\"rank\":1},"
                + "{\"member\":2468,\"score\":120,\"rank\":1},{\"member\":1357,\"score\":80.4,\"rank\":3}],"
                + "\"size\":3,\"reset_at\":\"2026-12-21T00:00:00Z\",\"reset_at_timestamp\":1798156800}");

        // the leaderboard manager as the program builds it (the settings screen's graph)
        Object settings = program.newW3SettingsActivityComponent(new SettingsDxModule(null));
        // The manager is read from the component's private provider field. If that field is
        // renamed, getDeclaredField throws NoSuchFieldException and the test fails here.
        Field managerField = settings.getClass().getDeclaredField("leaderboardManagerProvider");
        managerField.setAccessible(true);
        LeaderboardManager manager = ((Provider<LeaderboardManager>) managerField.get(settings)).get();

        // toList().toBlocking().single() gathers every entry and blocks until the stream
        // completes, so the stream must be finite.
        List<LeaderboardEntryData> shown = manager.getLeaderboardCellData(Leaderboard.ENGLISH_THIS_WEEK_TOTAL_POINTS)
                .toList().toBlocking().single();

        assertEquals(3, shown.size());
        assertEquals(1358L, shown.get(0).userId());
        assertEquals(2468L, shown.get(1).userId());
        assertEquals(1357L, shown.get(2).userId());
        // The ranks read 1, 1, 3: tied entries share a rank and the next rank is skipped, not
        // numbered 1, 2, 3.
        assertEquals(1, shown.get(0).balancedRank());
        assertEquals(1, shown.get(1).balancedRank());
        assertEquals(3, shown.get(2).balancedRank());
        assertEquals("120", shown.get(1).score());
        // A score of 80.4 is shown as 80, so the score string drops the fraction.
        assertEquals("80", shown.get(2).score());
        assertTrue(shown.get(1).currentUser());
        // Picks the first recorded GET to the leaderboards path that has a query string. The
        // fallback "none" becomes the assertion message when no such request was sent.
        String sent = server.requests.stream().filter(r -> r.startsWith("GET ") && r.contains("/leaderboards?")).findFirst().orElse("none");
        assertTrue(sent, sent.contains("filter=global_leaderboard_this_week_total_points")
                && sent.contains("locale=en") && sent.contains("=1357") && sent.contains("=1358") && sent.contains("=2468"));
    }
}
