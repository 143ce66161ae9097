/*
 * Reduces each game to one millisecond key and compares games by it, in either direction, so every
 * list order follows the same date rule; the your-turn order is the ascending one.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.game.data.Game;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders of games as the games list shows them. A finished game is dated by its last update, any
 * other game by its creation; a game without that date sorts as the oldest.
 */
public final class GameComparators {

    private GameComparators() {
    }

    /**
     * A game that ends switches from its creation date to its update date, so its key and place in
     * the list can change when it finishes.
     */
    static long listDate(Game game) {
        Date date = game.isGameOver() ? game.getUpdatedAt() : game.getCreatedAt();
        // Long.compare is needed rather than a subtraction because the Long.MIN_VALUE key would
        // overflow it: MIN_VALUE minus 5 wraps to a large positive number.
        return date != null ? date.getTime() : Long.MIN_VALUE;
    }

    /** Oldest first. */
    public static final Comparator<Game> ASCENDING_DATE_ORDER =
            (lhs, rhs) -> Long.compare(listDate(lhs), listDate(rhs));

    /** Newest first. */
    public static final Comparator<Game> DESCENDING_DATE_ORDER =
            (lhs, rhs) -> Long.compare(listDate(rhs), listDate(lhs));

    /**
     * Order of the your-turn section: oldest first, as the framework's list order sorts your-turn
     * games by default. Going to the "next" your-turn game follows this order.
     */
    public static final Comparator<Game> YOUR_TURN_ORDER = ASCENDING_DATE_ORDER;
}
