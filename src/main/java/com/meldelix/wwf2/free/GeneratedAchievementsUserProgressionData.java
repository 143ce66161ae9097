/*
 * Holds one user's achievement progression (level, current and goal XP, user id, initial, profile
 * image URL, and whether a next level exists) as an immutable value built through the nested
 * Builder. The Builder's setters fill boxed fields that start null. build() refuses to continue
 * until all seven are set, and the constructor then checks the two strings for null once more.
 * Equality and hashing use all seven values, and equals accepts any
 * AchievementsUserProgressionData, comparing through its accessors.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.domain.AchievementsUserProgressionData;

/**
 * Value class of {@link AchievementsUserProgressionData}.
 */
public final class GeneratedAchievementsUserProgressionData extends AchievementsUserProgressionData {
  private final long level;
  private final long goalXp;
  private final long userId;
  private final long currentXp;
  private final String userInitial;
  private final String profileImageUrl;
  private final boolean hasNextLevel;

  /**
   * Package-private, so outside code goes through the Builder. The two strings are checked in
   * field order, so if both are null the message names userInitial.
   */
  GeneratedAchievementsUserProgressionData(
      long level,
      long goalXp,
      long userId,
      long currentXp,
      String userInitial,
      String profileImageUrl,
      boolean hasNextLevel) {
    this.level = level;
    this.goalXp = goalXp;
    this.userId = userId;
    this.currentXp = currentXp;
    if (userInitial == null) {
      throw new NullPointerException("Null userInitial");
    }
    this.userInitial = userInitial;
    if (profileImageUrl == null) {
      throw new NullPointerException("Null profileImageUrl");
    }
    this.profileImageUrl = profileImageUrl;
    this.hasNextLevel = hasNextLevel;
  }

  @Override
  public long level() {
    return level;
  }

  @Override
  public long goalXp() {
    return goalXp;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public long currentXp() {
    return currentXp;
  }

  @Override
  public String userInitial() {
    return userInitial;
  }

  @Override
  public String profileImageUrl() {
    return profileImageUrl;
  }

  @Override
  public boolean hasNextLevel() {
    return hasNextLevel;
  }

  @Override
  public String toString() {
    return "AchievementsUserProgressionData{"
        + "level=" + level + ", "
        + "goalXp=" + goalXp + ", "
        + "userId=" + userId + ", "
        + "currentXp=" + currentXp + ", "
        + "userInitial=" + userInitial + ", "
        + "profileImageUrl=" + profileImageUrl + ", "
        + "hasNextLevel=" + hasNextLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches on the base type rather than this class, so another subclass that reports the same
    // seven values compares equal. The strings are compared with equals, which cannot meet null
    // because the constructor rejected it.
    if (o instanceof AchievementsUserProgressionData) {
      AchievementsUserProgressionData that = (AchievementsUserProgressionData) o;
      return this.level == that.level()
          && this.goalXp == that.goalXp()
          && this.userId == that.userId()
          && this.currentXp == that.currentXp()
          && this.userInitial.equals(that.userInitial())
          && this.profileImageUrl.equals(that.profileImageUrl())
          && this.hasNextLevel == that.hasNextLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003, letting int overflow wrap, and then XORs in one field, so
    // the order of the fields changes the result.
    int h = 1;
    h *= 1000003;
    // Folds the long into an int by XORing its high and low halves: 5 gives 5, while 4294967297
    // (high half 1, low half 1) gives 0.
    h ^= (int) ((this.level >>> 32) ^ this.level);
    h *= 1000003;
    h ^= (int) ((this.goalXp >>> 32) ^ this.goalXp);
    h *= 1000003;
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= (int) ((this.currentXp >>> 32) ^ this.currentXp);
    h *= 1000003;
    h ^= this.userInitial.hashCode();
    h *= 1000003;
    h ^= this.profileImageUrl.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= this.hasNextLevel ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends AchievementsUserProgressionData.Builder {
    /**
     * Boxed so that null can mean the property was never set; a primitive default of 0 or false
     * could not be told apart from a real value.
     */
    private Long level;
    private Long goalXp;
    private Long userId;
    private Long currentXp;
    private String userInitial;
    private String profileImageUrl;
    private Boolean hasNextLevel;

    public Builder() {
    }

    @Override
    public AchievementsUserProgressionData.Builder level(long level) {
      this.level = level;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder goalXp(long goalXp) {
      this.goalXp = goalXp;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder currentXp(long currentXp) {
      this.currentXp = currentXp;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder userInitial(String userInitial) {
      if (userInitial == null) {
        throw new NullPointerException("Null userInitial");
      }
      this.userInitial = userInitial;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder profileImageUrl(String profileImageUrl) {
      if (profileImageUrl == null) {
        throw new NullPointerException("Null profileImageUrl");
      }
      this.profileImageUrl = profileImageUrl;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder hasNextLevel(boolean hasNextLevel) {
      this.hasNextLevel = hasNextLevel;
      return this;
    }

    @Override
    public AchievementsUserProgressionData build() {
      // Collects every unset property before failing, so one exception names them all, e.g.
      // "Missing required properties: goalXp hasNextLevel". The leading space on each piece
      // separates the names from the colon.
      String missing = "";
      if (this.level == null) {
        missing += " level";
      }
      if (this.goalXp == null) {
        missing += " goalXp";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.currentXp == null) {
        missing += " currentXp";
      }
      if (this.userInitial == null) {
        missing += " userInitial";
      }
      if (this.profileImageUrl == null) {
        missing += " profileImageUrl";
      }
      if (this.hasNextLevel == null) {
        missing += " hasNextLevel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new GeneratedAchievementsUserProgressionData(
            this.level,
            this.goalXp,
            this.userId,
            this.currentXp,
            this.userInitial,
            this.profileImageUrl,
            this.hasNextLevel);
    }
  }
}
