package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsMapNavigatorData;

/**
 * Value class of {@link OldAchievementsMapNavigatorData}.
 */
public final class OldAchievementsMapNavigatorDataImpl extends OldAchievementsMapNavigatorData {

  public OldAchievementsMapNavigatorDataImpl() {
  }

  @Override
  public String toString() {
    return "OldAchievementsMapNavigatorData{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OldAchievementsMapNavigatorData) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }
}
