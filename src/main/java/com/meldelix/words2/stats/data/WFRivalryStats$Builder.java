/*
 * Fluent builder for WFRivalryStats; WFRivalryStats.builder() supplies WFRivalryStatsBuilderImpl,
 * and toBuilder starts one from an existing value. Each setter returns the builder so calls chain,
 * and build produces the value.
 */
package com.meldelix.words2.stats.data;

public abstract class WFRivalryStats$Builder {
    public abstract WFRivalryStats$Builder userId(long value);
    public abstract WFRivalryStats$Builder ties(int value);
    public abstract WFRivalryStats$Builder wins(int value);
    public abstract WFRivalryStats$Builder losses(int value);
    public abstract WFRivalryStats$Builder avgOpponentScore(double value);
    public abstract WFRivalryStats$Builder avgUserScore(double value);
    public abstract WFRivalryStats$Builder name(String value);
    public abstract WFRivalryStats$Builder streak(long value);
    public abstract WFRivalryStats$Builder streakDeadline(long value);
    public abstract WFRivalryStats$Builder streakLastPlayerId(long value);

    public abstract WFRivalryStats build();
}
