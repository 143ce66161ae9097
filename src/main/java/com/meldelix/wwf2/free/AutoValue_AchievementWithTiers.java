/*
 * Pairs one Achievement with its list of tiers as an immutable value, comparing and hashing both
 * parts. There is no Builder; instances come straight from the public constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementWithTiers;
import com.meldelix.words2.achievements.domain.Tier;
import java.util.List;

/**
 * Value class of {@link AchievementWithTiers}.
 */
public final class AutoValue_AchievementWithTiers extends AchievementWithTiers {
  private final Achievement achievement;
  private final List<Tier> tiers;

  /**
   * Both arguments must be non-null. An empty tier list is accepted.
   */
  public AutoValue_AchievementWithTiers(
      Achievement achievement,
      List<Tier> tiers) {
    if (achievement == null) {
      throw new NullPointerException("Null achievement");
    }
    this.achievement = achievement;
    if (tiers == null) {
      throw new NullPointerException("Null tiers");
    }
    // Stores the list reference it received. If the caller later changes that list, the changes
    // show up in tiers(), equals and hashCode.
    this.tiers = tiers;
  }

  @Override
  public Achievement achievement() {
    return achievement;
  }

  @Override
  public List<Tier> tiers() {
    return tiers;
  }

  @Override
  public String toString() {
    return "AchievementWithTiers{"
        + "achievement=" + achievement + ", "
        + "tiers=" + tiers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementWithTiers) {
      AchievementWithTiers that = (AchievementWithTiers) o;
      // Equality requires equal achievements and equal lists, and list equality also depends on
      // the order of the tiers.
      return this.achievement.equals(that.achievement())
          && this.tiers.equals(that.tiers());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.achievement.hashCode();
    h *= 1000003;
    h ^= this.tiers.hashCode();
    return h;
  }
}
