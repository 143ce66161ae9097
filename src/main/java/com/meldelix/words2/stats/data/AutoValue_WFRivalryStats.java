/*
 * Concrete value type that the type adapter builds; it passes all ten fields, in the same order,
 * straight to the WFRivalryStatsBase constructor.
 */
package com.meldelix.words2.stats.data;

import com.meldelix.wwf2.free.WFRivalryStatsBase;

public final class AutoValue_WFRivalryStats extends WFRivalryStatsBase {

    public AutoValue_WFRivalryStats(
        long userId,
        int ties,
        int wins,
        int losses,
        double avgOpponentScore,
        double avgUserScore,
        String name,
        long streak,
        long streakDeadline,
        long streakLastPlayerId) {
        super(userId, ties, wins, losses, avgOpponentScore, avgUserScore, name, streak, streakDeadline, streakLastPlayerId);
    }
}
