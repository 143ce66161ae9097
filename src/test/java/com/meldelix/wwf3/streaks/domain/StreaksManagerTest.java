/*
 * Builds StreaksManager over rivalry stats saved into WFRivalryStatsStorage, then asks it, per
 * opponent, for the streak it would show. Deadlines are set relative to the server-adjusted time
 * from the same ServerTime instance the manager is given. That way the length threshold and the
 * expiry window are judged against a clock the test and the manager share.
 */
package com.meldelix.wwf3.streaks.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.streaks.data.StreaksRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A streak with an opponent shows from the threshold length on, with the hourglass inside the last window before its deadline. */
@RunWith(RobolectricTestRunner.class)
public class StreaksManagerTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    /**
     * A rivalry in which the opponent played last. Wins mirror a positive streak, and the deadline
     * is in seconds, matching the server-time seconds it is added to.
     */
    private static WFRivalryStats rivalry(long opponentId, long streak, long deadlineSeconds) {
        return WFRivalryStats.builder().userId(opponentId).ties(0).wins(streak > 0 ? (int) streak : 0).losses(0)
                .avgOpponentScore(0).avgUserScore(0).name("rival").streak(streak).streakDeadline(deadlineSeconds)
                .streakLastPlayerId(opponentId).build();
    }

    @Test
    public void showsLongEnoughStreaksAndMarksThoseAboutToExpire() throws Exception {
        // Seconds, the unit the deadlines are stored in.
        long now = program.provideServerTime().getClientServerAdjustedTimeInSeconds();
        WFRivalryStatsStorage storedStats = TestProgram.provided(program, "wFRivalryStatsStorageProvider");
        // Opponent 5 has length 3 with the deadline a day away, 6 has length 1 a day away, and 7
        // has length 4 only an hour away.
        storedStats.save(rivalry(5L, 3, now + 24 * 3600));
        storedStats.save(rivalry(6L, 1, now + 24 * 3600));
        storedStats.save(rivalry(7L, 4, now + 3600));

        // Two collaborators are null, and the lookups below rely on neither of them being reached.
        StreaksManager streaks = new StreaksManager(TestProgram.<StatsRepository>provided(program, "statsRepositoryProvider"),
                new StreaksRepository(RuntimeEnvironment.getApplication().getSharedPreferences("streaks_storage", Context.MODE_PRIVATE)),
                new StreaksEOSConfig(program.provideEOSManager(), program.provideEventBus()),
                null, program.provideBlockUsersManager(), program.provideServerTime(), new StreaksDebugConfig(),
                null, program.provideExceptionLogger(), program.provideRNHelper());

        StreakData ongoing = streaks.getStreakWithUser(5L);
        assertEquals(3, ongoing.length());
        assertTrue(ongoing.shouldShow());
        // A deadline a day off is outside the expiring window.
        assertFalse(ongoing.expiringSoon());
        // Length 1 is hidden even though its deadline is a day off, while length 3 shows.
        assertFalse(streaks.getStreakWithUser(6L).shouldShow());
        // An hour before the deadline falls inside the expiring window.
        assertTrue(streaks.getStreakWithUser(7L).expiringSoon());
        // No rivalry is stored with opponent 8, so the result is null rather than an empty streak.
        assertNull(streaks.getStreakWithUser(8L));
    }

    /** The profile's top streaks take every stored rivalry, also once one opponent's streak was looked up first. */
    @Test
    public void topStreaksTakeEveryStoredRivalryAfterOneWasLookedUp() throws Exception {
        long now = program.provideServerTime().getClientServerAdjustedTimeInSeconds();
        WFRivalryStatsStorage storedStats = TestProgram.provided(program, "wFRivalryStatsStorageProvider");
        storedStats.save(rivalry(5L, 3, now + 24 * 3600));
        storedStats.save(rivalry(7L, 4, now + 24 * 3600));

        StreaksManager streaks = new StreaksManager(TestProgram.<StatsRepository>provided(program, "statsRepositoryProvider"),
                new StreaksRepository(RuntimeEnvironment.getApplication().getSharedPreferences("streaks_storage", Context.MODE_PRIVATE)),
                new StreaksEOSConfig(program.provideEOSManager(), program.provideEventBus()),
                null, program.provideBlockUsersManager(), program.provideServerTime(), new StreaksDebugConfig(),
                null, program.provideExceptionLogger(), program.provideRNHelper());

        // The single lookup comes first, so the listing after it must not be limited to that
        // opponent.
        assertEquals(3, streaks.getStreakWithUser(5L).length());
        // Collects every emitted streak into one list, blocking until the stream completes.
        List<StreakData> top = streaks.getStreakObservables().toList().toBlocking().single();
        // Two rivalries were saved, so two streaks are expected.
        assertEquals("a stored rivalry is missing from the top streaks: " + top, 2, top.size());
    }
}
