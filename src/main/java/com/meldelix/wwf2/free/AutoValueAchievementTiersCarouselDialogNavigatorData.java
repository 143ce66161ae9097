/*
 * Holds one required achievement id, rejects null in the public constructor, and gives the id
 * value equality against any AchievementTiersCarouselDialogNavigatorData.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorData;

/**
 * Value class of {@link AchievementTiersCarouselDialogNavigatorData}.
 */
public final class AutoValueAchievementTiersCarouselDialogNavigatorData extends AchievementTiersCarouselDialogNavigatorData {
  private final Long achievementId;

  public AutoValueAchievementTiersCarouselDialogNavigatorData(
      Long achievementId) {
    if (achievementId == null) {
      throw new NullPointerException("Null achievementId");
    }
    this.achievementId = achievementId;
  }

  @Override
  public Long achievementId() {
    return achievementId;
  }

  @Override
  public String toString() {
    // An id of 5 prints as AchievementTiersCarouselDialogNavigatorData{achievementId=5}.
    return "AchievementTiersCarouselDialogNavigatorData{"
        + "achievementId=" + achievementId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementTiersCarouselDialogNavigatorData) {
      AchievementTiersCarouselDialogNavigatorData that = (AchievementTiersCarouselDialogNavigatorData) o;
      // Long.equals compares values, so two separately boxed ids with the same number are equal
      // here.
      return this.achievementId.equals(that.achievementId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // An id of 5 hashes to 5, so the result is 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.achievementId.hashCode();
    return h;
  }
}
