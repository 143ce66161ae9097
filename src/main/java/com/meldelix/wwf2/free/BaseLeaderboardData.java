/*
 * Holds a leaderboard snapshot: a list of leaders, a list of divisions typed only as Object, a
 * size and two reset values. Unlike most sibling value types, every reference field here may be
 * null. The constructor stores everything unchecked, and equals and hashCode treat null as a value
 * of its own.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;

import com.meldelix.words2.leaderboard.data.LeaderboardData;

import java.util.List;

/**
 * Holds the values of a {@link LeaderboardData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.leaderboard.data only adds its constructor.
 */
public abstract class BaseLeaderboardData extends LeaderboardData {
  private final List<Leader> leaders;
  private final List<Object> divisions;
  private final int size;
  private final String resetAt;
  private final int resetAtTimestamp;

  protected BaseLeaderboardData(
      @Nullable List<Leader> leaders,
      @Nullable List<Object> divisions,
      int size,
      @Nullable String resetAt,
      int resetAtTimestamp) {
    // No null checks are made here because leaders, divisions and resetAt are all @Nullable. The
    // int fields size and resetAtTimestamp are not compared against each other or against
    // leaders.size().
    this.leaders = leaders;
    this.divisions = divisions;
    this.size = size;
    this.resetAt = resetAt;
    this.resetAtTimestamp = resetAtTimestamp;
  }

  @Nullable
  @Override
  public List<Leader> leaders() {
    return leaders;
  }

  @Nullable
  @Override
  public List<Object> divisions() {
    return divisions;
  }

  @Override
  public int size() {
    return size;
  }

  @Nullable
  @Override
  public String resetAt() {
    return resetAt;
  }

  @Override
  public int resetAtTimestamp() {
    return resetAtTimestamp;
  }

  @Override
  public String toString() {
    return "LeaderboardData{"
        + "leaders=" + leaders + ", "
        + "divisions=" + divisions + ", "
        + "size=" + size + ", "
        + "resetAt=" + resetAt + ", "
        + "resetAtTimestamp=" + resetAtTimestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LeaderboardData) {
      LeaderboardData that = (LeaderboardData) o;
      // Each nullable field matches only if both sides are null or both are non-null and equal.
      // For example, a null leaders list and an empty leaders list are not equal.
      return (this.leaders == null ? that.leaders() == null : this.leaders.equals(that.leaders()))
          && (this.divisions == null ? that.divisions() == null : this.divisions.equals(that.divisions()))
          && this.size == that.size()
          && (this.resetAt == null ? that.resetAt() == null : this.resetAt.equals(that.resetAt()))
          && this.resetAtTimestamp == that.resetAtTimestamp();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 before the next multiply. This keeps hashCode consistent with
    // equals, which treats two nulls as equal.
    h ^= (leaders == null) ? 0 : this.leaders.hashCode();
    h *= 1000003;
    h ^= (divisions == null) ? 0 : this.divisions.hashCode();
    h *= 1000003;
    h ^= this.size;
    h *= 1000003;
    h ^= (resetAt == null) ? 0 : this.resetAt.hashCode();
    h *= 1000003;
    h ^= this.resetAtTimestamp;
    return h;
  }
}
