/*
 * Immutable ProfileAchievementsMapData carrying one long, the current user level, together with
 * the Builder that creates it. The constructor is package-private, so code elsewhere goes through
 * Builder, whose build fails unless currentUserLevel was set.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapData;

/**
 * Value class of {@link ProfileAchievementsMapData}.
 */
public final class ProfileAchievementsMapDataBuilderValue extends ProfileAchievementsMapData {
  private final long currentUserLevel;

  ProfileAchievementsMapDataBuilderValue(
      long currentUserLevel) {
    this.currentUserLevel = currentUserLevel;
  }

  @Override
  public long currentUserLevel() {
    return currentUserLevel;
  }

  @Override
  public String toString() {
    return "ProfileAchievementsMapData{"
        + "currentUserLevel=" + currentUserLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileAchievementsMapData) {
      ProfileAchievementsMapData that = (ProfileAchievementsMapData) o;
      return this.currentUserLevel == that.currentUserLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long into an int by XOR of its high and low halves. For a level of 5 the fold is
    // 5, and the result is 1000003 ^ 5 = 1000006.
    h ^= (int) ((this.currentUserLevel >>> 32) ^ this.currentUserLevel);
    return h;
  }

  public static final class Builder extends ProfileAchievementsMapData.Builder {
    /**
     * Boxed so that null can mean never set; the primitive setter boxes the value, so even 0
     * counts as set.
     */
    private Long currentUserLevel;

    public Builder() {
    }

    @Override
    public ProfileAchievementsMapData.Builder currentUserLevel(long currentUserLevel) {
      this.currentUserLevel = currentUserLevel;
      return this;
    }

    @Override
    public ProfileAchievementsMapData build() {
      String missing = "";
      if (this.currentUserLevel == null) {
        missing += " currentUserLevel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ProfileAchievementsMapDataBuilderValue(
            this.currentUserLevel);
    }
  }
}
