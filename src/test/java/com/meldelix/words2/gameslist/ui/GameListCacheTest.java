/*
 * Runs GameListCache.parseOutGames on five games and checks through getGame which of them the
 * cache keeps. The cache is built from the program's exception logger, game center, version
 * manager and move repository. The helper varies only the id, the opponent, the game version and
 * the display state. The game against opponent 4 and the game one version above the supported
 * maximum are left out, while finished games and games waiting on the opponent are kept.
 */
package com.meldelix.words2.gameslist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/** The games list the program keeps: the synced games it lists, less the system opponent's and too-new ones. */
@RunWith(RobolectricTestRunner.class)
public class GameListCacheTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    /**
     * All other Game arguments are fixed, so each difference among the five games comes from these
     * four parameters.
     */
    private static Game game(long gameId, long opponentId, long gameVersion, GameDisplayState state) {
        return new Game(0, gameId, new Date(1000L), new Date(2000L), 7L, gameVersion, opponentId, "Bob", state, 0,
                false, null, 0, false, 1L, true, null, new HashMap<String, String>(), 0, "Recommended", "en");
    }

    @Test
    public void listsTheSyncedGamesButNotTheSystemOpponentsNorThoseOfANewerVersion() {
        Words2DxComponent program = W2ComponentProvider.get();
        GameListCache cache = new GameListCache(false, program.provideExceptionLogger(), program.provideGameCenter(),
                program.provideGameVersionManager(), program.provideMoveRepository());
        // One more than the highest supported version, so game 3 is too new by exactly one.
        long tooNew = program.provideGameVersionManager().getMaximumSupportedGameVersion() + 1L;

        cache.parseOutGames(Arrays.asList(game(1L, 8L, 1L, GameDisplayState.MOVE_USER),
                game(2L, 4L, 1L, GameDisplayState.MOVE_USER), game(3L, 9L, tooNew, GameDisplayState.MOVE_OPPONENT),
                game(4L, 10L, 1L, GameDisplayState.WON_USER), game(5L, 11L, 1L, GameDisplayState.MOVE_OPPONENT)));

        assertNotNull(cache.getGame(1L));
        // Game 2 differs from game 1 only in having opponent 4, and it is left out.
        assertNull(cache.getGame(2L));
        assertNull(cache.getGame(3L));
        assertNotNull(cache.getGame(4L));
        assertNotNull(cache.getGame(5L));
        // No game here adds pending moves, and the empty retry list is answered with -1.
        assertFalse(cache.hasPendingMoves());
        assertEquals(-1L, cache.getNextGameIdFromRetryList());
    }
}
