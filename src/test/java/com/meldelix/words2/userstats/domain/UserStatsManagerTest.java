/*
 * Sends one stats request for user 42 through UserStatsManager and checks both the parsed
 * UserStats and the request line. The reply wraps the stats in an object keyed "42_42". Win, loss
 * and tie counts sit under winLossCount and the high score under highestGameScore, so the parser
 * has to reach into those nested objects. The result array lets the anonymous callback hand back
 * the stats or the error code, and waitUntil blocks until one arrives.
 */
package com.meldelix.words2.userstats.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.UserStats;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A player's profile stats, fetched from the stats server and read from its nested reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class UserStatsManagerTest {

    private FakeServerApplication server;

    @Before
    public void joinThisTestsProgram() throws Exception {
        server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.join();
    }

    @Test
    public void aPlayersStatsAreReadFromTheServersNestedReply() throws Exception {
        server.answer("GET /stats/users/42", 200, "{\"42_42\":{\"gamesPlayed\":9,"
                + "\"winLossCount\":{\"winCount\":5,\"lossCount\":3,\"tieCount\":1},"
                + "\"highestGameScore\":{\"score\":412},\"averageGameScore\":288.5}}");
        Object[] result = new Object[1];
        W2ComponentProvider.get().provideUserStatsManager().fetchBigDataStats(42L, new AppModelCallback<UserStats>() {
            @Override public void onComplete(UserStats stats) { result[0] = stats; }
            @Override public void onError(AppModelErrorCode code, String message) { result[0] = code; }
        }, true);
        TestProgram.waitUntil(() -> result[0] != null);

        // If the fetch fails, result holds an AppModelErrorCode and this cast throws
        // ClassCastException instead of reaching the assertions.
        UserStats stats = (UserStats) result[0];
        assertEquals(42L, stats.serverId());
        assertEquals(9, stats.gamesPlayed);
        assertEquals(5, stats.winCount);
        assertEquals(3, stats.lossCount);
        assertEquals(1, stats.tieCount);
        assertEquals(412, stats.highestGameScore);
        // The average is compared as a floating value with a 0.001 tolerance.
        assertEquals(288.5, stats.averageGameScore, 0.001);
        // %2C is the URL-encoded comma, so the request asks for a comma-separated fields list that
        // begins with gamesPlayed and winLossCount.
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("GET /stats/users/42?fields=gamesPlayed%2CwinLossCount%2C"));
    }
}
