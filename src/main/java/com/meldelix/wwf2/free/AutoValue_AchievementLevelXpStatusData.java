/*
 * Holds three long values as an immutable value: a level, the current XP and the XP goal for that
 * level. It has value-based equals and hashCode, and a Builder that requires all three to be set.
 * Neither the constructor nor the Builder checks any relationship between the numbers. For
 * example, currentXp larger than levelXpGoal, or negative values, are stored as given.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.data.AchievementLevelXpStatusData;

/**
 * Value class of {@link AchievementLevelXpStatusData}.
 */
public final class AutoValue_AchievementLevelXpStatusData extends AchievementLevelXpStatusData {
  private final long level;
  private final long currentXp;
  private final long levelXpGoal;

  /**
   * Only code in the same package can call this constructor. All three arguments are primitives,
   * so there is no null to check and any long is accepted.
   */
  AutoValue_AchievementLevelXpStatusData(
      long level,
      long currentXp,
      long levelXpGoal) {
    this.level = level;
    this.currentXp = currentXp;
    this.levelXpGoal = levelXpGoal;
  }

  @Override
  public long level() {
    return level;
  }

  @Override
  public long currentXp() {
    return currentXp;
  }

  @Override
  public long levelXpGoal() {
    return levelXpGoal;
  }

  @Override
  public String toString() {
    return "AchievementLevelXpStatusData{"
        + "level=" + level + ", "
        + "currentXp=" + currentXp + ", "
        + "levelXpGoal=" + levelXpGoal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevelXpStatusData) {
      AchievementLevelXpStatusData that = (AchievementLevelXpStatusData) o;
      // Two values are equal only when all three numbers match exactly. Any
      // AchievementLevelXpStatusData implementation is compared through its accessors.
      return this.level == that.level()
          && this.currentXp == that.currentXp()
          && this.levelXpGoal == that.levelXpGoal();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each long is folded to 32 bits, high half XOR low half, before it is mixed in with the
    // 1000003 multiply-and-XOR step. So values that differ only in their high bits still change
    // the hash.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.level >>> 32) ^ this.level);
    h *= 1000003;
    h ^= (int) ((this.currentXp >>> 32) ^ this.currentXp);
    h *= 1000003;
    h ^= (int) ((this.levelXpGoal >>> 32) ^ this.levelXpGoal);
    return h;
  }

  public static final class Builder extends AchievementLevelXpStatusData.Builder {
    private Long level;
    private Long currentXp;
    private Long levelXpGoal;

    public Builder() {
    }

    @Override
    public AchievementLevelXpStatusData.Builder level(long level) {
      this.level = level;
      return this;
    }

    @Override
    public AchievementLevelXpStatusData.Builder currentXp(long currentXp) {
      this.currentXp = currentXp;
      return this;
    }

    @Override
    public AchievementLevelXpStatusData.Builder levelXpGoal(long levelXpGoal) {
      this.levelXpGoal = levelXpGoal;
      return this;
    }

    @Override
    public AchievementLevelXpStatusData build() {
      // Reports every unset field at once. For example, a builder where only level was set fails
      // with "Missing required properties: currentXp levelXpGoal".
      String missing = "";
      if (this.level == null) {
        missing += " level";
      }
      if (this.currentXp == null) {
        missing += " currentXp";
      }
      if (this.levelXpGoal == null) {
        missing += " levelXpGoal";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AchievementLevelXpStatusData(
            this.level,
            this.currentXp,
            this.levelXpGoal);
    }
  }
}
