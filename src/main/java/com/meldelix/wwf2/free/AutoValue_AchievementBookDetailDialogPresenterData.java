/*
 * Holds a single level number as an immutable value with value-based equals and hashCode. The
 * nested Builder requires that levelNumber be set before build() returns an instance.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.data.AchievementBookDetailDialogPresenterData;

/**
 * Value class of {@link AchievementBookDetailDialogPresenterData}.
 */
public final class AutoValue_AchievementBookDetailDialogPresenterData extends AchievementBookDetailDialogPresenterData {
  private final long levelNumber;

  AutoValue_AchievementBookDetailDialogPresenterData(
      long levelNumber) {
    this.levelNumber = levelNumber;
  }

  @Override
  public long levelNumber() {
    return levelNumber;
  }

  @Override
  public String toString() {
    return "AchievementBookDetailDialogPresenterData{"
        + "levelNumber=" + levelNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementBookDetailDialogPresenterData) {
      AchievementBookDetailDialogPresenterData that = (AchievementBookDetailDialogPresenterData) o;
      return this.levelNumber == that.levelNumber();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long into 32 bits and mixes it into the seed. For example, levelNumber 5 gives
    // 1000003 XOR 5 = 1000006.
    h ^= (int) ((this.levelNumber >>> 32) ^ this.levelNumber);
    return h;
  }

  public static final class Builder extends AchievementBookDetailDialogPresenterData.Builder {
    private Long levelNumber;

    public Builder() {
    }

    @Override
    public AchievementBookDetailDialogPresenterData.Builder levelNumber(long levelNumber) {
      this.levelNumber = levelNumber;
      return this;
    }

    @Override
    public AchievementBookDetailDialogPresenterData build() {
      String missing = "";
      // levelNumber is boxed as a Long, so null here means levelNumber(long) was never called. A
      // value of 0 is accepted as set.
      if (this.levelNumber == null) {
        missing += " levelNumber";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AchievementBookDetailDialogPresenterData(
            this.levelNumber);
    }
  }
}
