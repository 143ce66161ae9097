/*
 * Accumulates the ten WFRivalryStats properties, either from the setters or copied from an
 * existing instance, and turns them into an AutoValue_WFRivalryStats in build(). The boxed fields
 * start as null, so build() can tell which properties were never set and names all of them in one
 * IllegalStateException. Only name needs its own null check, because every other setter takes a
 * primitive. The builder keeps its state after build(), so it can produce more instances with the
 * same values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.stats.data.WFRivalryStats$Builder;

/**
 * Builder that {@link WFRivalryStats#builder()} hands out.
 */
public final class WFRivalryStatsBuilderImpl extends WFRivalryStats$Builder {
  /**
   * The fields are boxed so that null marks "unset", while 0, 0.0 and negative values still count
   * as set.
   */
  private Long userId;
  private Integer ties;
  private Integer wins;
  private Integer losses;
  private Double avgOpponentScore;
  private Double avgUserScore;
  private String name;
  private Long streak;
  private Long streakDeadline;
  private Long streakLastPlayerId;

  public WFRivalryStatsBuilderImpl() {
  }

  /**
   * Used by WFRivalryStatsBase.toBuilder(). It copies every accessor value, so a fresh copy can be
   * built at once. The source must be non-null, because it is dereferenced directly.
   */
  WFRivalryStatsBuilderImpl(WFRivalryStats source) {
    this.userId = source.userId();
    this.ties = source.ties();
    this.wins = source.wins();
    this.losses = source.losses();
    this.avgOpponentScore = source.avgOpponentScore();
    this.avgUserScore = source.avgUserScore();
    this.name = source.name();
    this.streak = source.streak();
    this.streakDeadline = source.streakDeadline();
    this.streakLastPlayerId = source.streakLastPlayerId();
  }

  @Override
  public WFRivalryStats$Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public WFRivalryStats$Builder ties(int ties) {
    this.ties = ties;
    return this;
  }

  @Override
  public WFRivalryStats$Builder wins(int wins) {
    this.wins = wins;
    return this;
  }

  @Override
  public WFRivalryStats$Builder losses(int losses) {
    this.losses = losses;
    return this;
  }

  @Override
  public WFRivalryStats$Builder avgOpponentScore(double avgOpponentScore) {
    this.avgOpponentScore = avgOpponentScore;
    return this;
  }

  @Override
  public WFRivalryStats$Builder avgUserScore(double avgUserScore) {
    this.avgUserScore = avgUserScore;
    return this;
  }

  /**
   * This is the only setter with a reference parameter, and so the only one that can receive null.
   */
  @Override
  public WFRivalryStats$Builder name(String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    return this;
  }

  @Override
  public WFRivalryStats$Builder streak(long streak) {
    this.streak = streak;
    return this;
  }

  @Override
  public WFRivalryStats$Builder streakDeadline(long streakDeadline) {
    this.streakDeadline = streakDeadline;
    return this;
  }

  @Override
  public WFRivalryStats$Builder streakLastPlayerId(long streakLastPlayerId) {
    this.streakLastPlayerId = streakLastPlayerId;
    return this;
  }

  @Override
  public WFRivalryStats build() {
    // Missing names are appended with a leading space. For example, with only streak and name
    // unset, the message reads "Missing required properties: name streak", in field order rather
    // than the order the setters were called.
    String missing = "";
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.ties == null) {
      missing += " ties";
    }
    if (this.wins == null) {
      missing += " wins";
    }
    if (this.losses == null) {
      missing += " losses";
    }
    if (this.avgOpponentScore == null) {
      missing += " avgOpponentScore";
    }
    if (this.avgUserScore == null) {
      missing += " avgUserScore";
    }
    if (this.name == null) {
      missing += " name";
    }
    if (this.streak == null) {
      missing += " streak";
    }
    if (this.streakDeadline == null) {
      missing += " streakDeadline";
    }
    if (this.streakLastPlayerId == null) {
      missing += " streakLastPlayerId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // All fields are non-null here, so they can be unboxed. The arguments must follow the
    // constructor's parameter order: userId, the three counts, the two averages, name and the
    // three streak values.
    return new com.meldelix.words2.stats.data.AutoValue_WFRivalryStats(
          this.userId,
          this.ties,
          this.wins,
          this.losses,
          this.avgOpponentScore,
          this.avgUserScore,
          this.name,
          this.streak,
          this.streakDeadline,
          this.streakLastPlayerId);
  }
}
