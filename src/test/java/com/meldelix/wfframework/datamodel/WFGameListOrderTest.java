/*
 * Checks that your-turn games in the list are sorted by last update, in the direction a static
 * feature flag picks. The helper reads a private static flag by reflection and sets it to true. It
 * then sorts two your-turn games, updated at 1000 ms and 2000 ms, and returns the first game's id.
 * The flag's old value is restored afterwards.
 */
package com.meldelix.wfframework.datamodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Your-turn games in the games list follow the date order that the feature flags name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WFGameListOrderTest {

    private static WFGame yourTurnGameUpdatedAt(long gameId, long millis) {
        // Only the game id and the update time vary between games; the state is always YourMove,
        // so the comparator falls back to its date rule.
        return new WFGame(0, gameId, new Date(0L), new Date(millis), 1L, 2L, "opponent",
                WFGame.WFGameDisplayState.YourMove, null, 0, false, 7L, true, WFGame.WFGameCreationType.Unknown);
    }

    /** Sorts an older and a newer your-turn game with the flag set, and gives the first game's id. */
    private static long firstGameIdWithFlag(String flagName) throws Exception {
        Field flag = WFGame.class.getDeclaredField(flagName);
        flag.setAccessible(true);
        // The field is static, so it is read and written with a null target; its old value is kept
        // for restoring.
        boolean saved = flag.getBoolean(null);
        flag.setBoolean(null, true);
        try {
            List<WFGame> games = new ArrayList<>(Arrays.asList(
                    yourTurnGameUpdatedAt(1L, 1_000L), yourTurnGameUpdatedAt(2L, 2_000L)));
            Collections.sort(games, WFGame.LIST_DISPLAY_ORDER_COMPARATOR);
            return games.get(0).getGameId();
        } finally {
            flag.setBoolean(null, saved);
        }
    }

    @Test
    public void yourTurnNewestFirstPutsTheNewerGameFirst() throws Exception {
        // With newest first, game 2 (updated at 2000 ms) comes before game 1 (updated at 1000 ms).
        assertEquals(2L, firstGameIdWithFlag("mYourTurnNewestFirst"));
    }

    @Test
    public void yourTurnOldestFirstPutsTheOlderGameFirst() throws Exception {
        assertEquals(1L, firstGameIdWithFlag("mYourTurnOldestFirst"));
    }
}
