/*
 * Holds one newLevel number as an immutable value with value-based equals and hashCode. The nested
 * Builder refuses to build until newLevel has been set.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;

/**
 * Value class of {@link AchievementLevelupDialogPresenterData}.
 */
public final class AutoValue_AchievementLevelupDialogPresenterData extends AchievementLevelupDialogPresenterData {
  private final long newLevel;

  AutoValue_AchievementLevelupDialogPresenterData(
      long newLevel) {
    this.newLevel = newLevel;
  }

  @Override
  public long newLevel() {
    return newLevel;
  }

  @Override
  public String toString() {
    return "AchievementLevelupDialogPresenterData{"
        + "newLevel=" + newLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevelupDialogPresenterData) {
      AchievementLevelupDialogPresenterData that = (AchievementLevelupDialogPresenterData) o;
      return this.newLevel == that.newLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long is folded to 32 bits and XORed into the seed. For example, newLevel 3 gives 1000003
    // XOR 3 = 1000000.
    h ^= (int) ((this.newLevel >>> 32) ^ this.newLevel);
    return h;
  }

  public static final class Builder extends AchievementLevelupDialogPresenterData.Builder {
    private Long newLevel;

    public Builder() {
    }

    @Override
    public AchievementLevelupDialogPresenterData.Builder newLevel(long newLevel) {
      this.newLevel = newLevel;
      return this;
    }

    @Override
    public AchievementLevelupDialogPresenterData build() {
      // newLevel is a boxed Long in the Builder, so null means it was never set. Zero and negative
      // levels pass this check.
      String missing = "";
      if (this.newLevel == null) {
        missing += " newLevel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AchievementLevelupDialogPresenterData(
            this.newLevel);
    }
  }
}
