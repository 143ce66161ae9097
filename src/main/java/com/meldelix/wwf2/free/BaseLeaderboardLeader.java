/*
 * Holds one leaderboard entry: a long member, a double score and an optional Long rank. Its
 * equality and hashing go through the score's bit pattern rather than through ==. The rank may be
 * null, and null is compared and hashed as a value of its own.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;

import com.meldelix.words2.leaderboard.data.LeaderboardData;

/**
 * Holds the values of a {@link LeaderboardData.Leader} and gives it value semantics; the AutoValue_
 * class in com.meldelix.words2.leaderboard.data only adds its constructor.
 */
public abstract class BaseLeaderboardLeader extends LeaderboardData.Leader {
  private final long member;
  private final double score;
  private final Long rank;

  protected BaseLeaderboardLeader(
      long member,
      double score,
      @Nullable Long rank) {
    this.member = member;
    this.score = score;
    this.rank = rank;
  }

  @Override
  public long member() {
    return member;
  }

  @Override
  public double score() {
    return score;
  }

  @Nullable
  @Override
  public Long rank() {
    return rank;
  }

  @Override
  public String toString() {
    return "Leader{"
        + "member=" + member + ", "
        + "score=" + score + ", "
        + "rank=" + rank
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LeaderboardData.Leader) {
      LeaderboardData.Leader that = (LeaderboardData.Leader) o;
      // Comparing doubleToLongBits means NaN equals NaN, while 0.0 and -0.0 are unequal. This
      // keeps equals consistent with hashCode, which hashes the same bits.
      return this.member == that.member()
          && Double.doubleToLongBits(this.score) == Double.doubleToLongBits(that.score())
          && (this.rank == null ? that.rank() == null : this.rank.equals(that.rank()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.member >>> 32) ^ this.member);
    h *= 1000003;
    // The double's 64-bit pattern is folded to an int by XORing its high half into its low half,
    // the same way member is folded above.
    h ^= (int) ((Double.doubleToLongBits(this.score) >>> 32) ^ Double.doubleToLongBits(this.score));
    h *= 1000003;
    // Long.hashCode on the boxed rank folds it the same way as member, and null maps to 0.
    h ^= (rank == null) ? 0 : this.rank.hashCode();
    return h;
  }
}
