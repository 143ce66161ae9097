/*
 * Sorts two games with GameComparators.YOUR_TURN_ORDER and checks that the one created earlier
 * comes first. Because the helper fixes every Game argument except the id and the creation time,
 * the creation date alone decides the order.
 */
package com.meldelix.words2.game.domain;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meldelix.words2.game.data.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Your-turn games are visited oldest first, as the games list shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameComparatorsTest {

    /**
     * Creates a game whose creation instant is the given epoch milliseconds; the id lets the
     * asserts tell the two games apart.
     */
    private static Game gameCreatedAt(long id, long millis) {
        return new Game(id, new Date(millis), 1L, 0, 2L, "opponent", false, false, 7L, 0,
                null, new HashMap<>(), 0, "Alpha", "en", new ArrayList<>());
    }

    @Test
    public void yourTurnOrderIsOldestFirst() {
        Game newer = gameCreatedAt(1L, 2_000L);
        Game older = gameCreatedAt(2L, 1_000L);
        // The list starts newest first, so a comparator that left the input order unchanged would
        // fail.
        List<Game> games = new ArrayList<>(Arrays.asList(newer, older));
        Collections.sort(games, GameComparators.YOUR_TURN_ORDER);
        // Game 2, created at 1000 ms, comes before game 1, created at 2000 ms.
        assertEquals(2L, games.get(0).getGameId());
        assertEquals(1L, games.get(1).getGameId());
    }
}
