/*
 * Carries the list of user ids for the achievements profile-card browser and gives it value
 * semantics based on that list.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorData;
import java.util.List;

/**
 * Value class of {@link AchievementsProfileCardBrowserNavigatorData}.
 */
public final class AchievementsProfileCardBrowserNavigatorDataValue extends AchievementsProfileCardBrowserNavigatorData {
  private final List<Long> userIds;

  public AchievementsProfileCardBrowserNavigatorDataValue(
      List<Long> userIds) {
    // The list is required but may be empty. It is kept as passed, so changes the caller makes
    // afterwards show through userIds().
    if (userIds == null) {
      throw new NullPointerException("Null userIds");
    }
    this.userIds = userIds;
  }

  @Override
  public List<Long> userIds() {
    return userIds;
  }

  @Override
  public String toString() {
    return "AchievementsProfileCardBrowserNavigatorData{"
        + "userIds=" + userIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementsProfileCardBrowserNavigatorData) {
      AchievementsProfileCardBrowserNavigatorData that = (AchievementsProfileCardBrowserNavigatorData) o;
      // List equality depends on order, so the same ids in a different order are not equal.
      return this.userIds.equals(that.userIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.userIds.hashCode();
    return h;
  }
}
