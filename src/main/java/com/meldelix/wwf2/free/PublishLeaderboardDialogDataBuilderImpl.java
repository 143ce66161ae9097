/*
 * Builder for PublishLeaderboardDialogData and the immutable Value it produces: a user name, an
 * average flag, a rank, a score string and a leaderboard. Reference setters refuse null at once,
 * and the two primitive setters box into wrapper fields. That lets build tell which properties
 * were never set and fail with one exception that names them all.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.navigators.PublishLeaderboardDialogData;

/**
 * Builder that {@link PublishLeaderboardDialogData#builder()} hands out.
 */
public final class PublishLeaderboardDialogDataBuilderImpl extends PublishLeaderboardDialogData.Builder {
  private Boolean isAverage;
  private Leaderboard leaderboard;
  /**
   * Boxed so null means unset; a rank of 0 still counts as set.
   */
  private Integer rank;
  private String score;
  private String userName;

  public PublishLeaderboardDialogDataBuilderImpl() {
  }

  @Override
  public PublishLeaderboardDialogData.Builder isAverage(boolean isAverage) {
    this.isAverage = isAverage;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData.Builder leaderboard(Leaderboard leaderboard) {
    if (leaderboard == null) {
      throw new NullPointerException("Null leaderboard");
    }
    this.leaderboard = leaderboard;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData.Builder rank(int rank) {
    this.rank = rank;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData.Builder score(String score) {
    if (score == null) {
      throw new NullPointerException("Null score");
    }
    this.score = score;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData.Builder userName(String userName) {
    if (userName == null) {
      throw new NullPointerException("Null userName");
    }
    this.userName = userName;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData build() {
    // Checks run in constructor order, not setter order, so an empty builder reports "Missing
    // required properties: userName isAverage rank score leaderboard" in that sequence.
    String missing = "";
    if (this.userName == null) {
      missing += " userName";
    }
    if (this.isAverage == null) {
      missing += " isAverage";
    }
    if (this.rank == null) {
      missing += " rank";
    }
    if (this.score == null) {
      missing += " score";
    }
    if (this.leaderboard == null) {
      missing += " leaderboard";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
        this.userName,
        this.isAverage,
        this.rank,
        this.score,
        this.leaderboard);
  }

  private static final class Value extends PublishLeaderboardDialogData {
    private final String userName;
    private final boolean isAverage;
    private final int rank;
    private final String score;
    private final Leaderboard leaderboard;

    /**
     * Unlike the builder, this constructor checks nothing. It relies on build having proved every
     * reference non-null, and since the class is private, build is its only caller.
     */
    Value(
        String userName,
        boolean isAverage,
        int rank,
        String score,
        Leaderboard leaderboard) {
      this.userName = userName;
      this.isAverage = isAverage;
      this.rank = rank;
      this.score = score;
      this.leaderboard = leaderboard;
    }

    @Override
    public String userName() {
      return userName;
    }

    @Override
    public boolean isAverage() {
      return isAverage;
    }

    @Override
    public int rank() {
      return rank;
    }

    @Override
    public String score() {
      return score;
    }

    @Override
    public Leaderboard leaderboard() {
      return leaderboard;
    }

    @Override
    public String toString() {
      return "PublishLeaderboardDialogData{"
          + "userName=" + userName + ", "
          + "isAverage=" + isAverage + ", "
          + "rank=" + rank + ", "
          + "score=" + score + ", "
          + "leaderboard=" + leaderboard
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality extends to any PublishLeaderboardDialogData with equal accessors. score compares
      // as text, so "10" and "10.0" differ.
      if (o instanceof PublishLeaderboardDialogData) {
        PublishLeaderboardDialogData that = (PublishLeaderboardDialogData) o;
        return this.userName.equals(that.userName())
            && this.isAverage == that.isAverage()
            && this.rank == that.rank()
            && this.score.equals(that.score())
            && this.leaderboard.equals(that.leaderboard());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-XOR over the fields in equals order, with 1231 or 1237 for the flag and rank
      // mixed in as is, so equal values hash equally.
      int h = 1;
      h *= 1000003;
      h ^= this.userName.hashCode();
      h *= 1000003;
      h ^= this.isAverage ? 1231 : 1237;
      h *= 1000003;
      h ^= this.rank;
      h *= 1000003;
      h ^= this.score.hashCode();
      h *= 1000003;
      h ^= this.leaderboard.hashCode();
      return h;
    }
  }
}
