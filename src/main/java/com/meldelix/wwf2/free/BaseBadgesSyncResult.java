/*
 * Wraps the non-null list of badge results from a badge sync, with equality, hashing and printing
 * all delegated to that list.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import java.util.List;

/**
 * Holds the values of a {@link BadgesSyncResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.badge.data only adds its constructor.
 */
public abstract class BaseBadgesSyncResult extends BadgesSyncResult {
  private final List<BadgesSyncResult.BadgeSyncResult> badges;

  protected BaseBadgesSyncResult(
      List<BadgesSyncResult.BadgeSyncResult> badges) {
    if (badges == null) {
      throw new NullPointerException("Null badges");
    }
    // The list is stored as passed, without a copy; an empty list is accepted.
    this.badges = badges;
  }

  @Override
  public List<BadgesSyncResult.BadgeSyncResult> badges() {
    return badges;
  }

  @Override
  public String toString() {
    return "BadgesSyncResult{"
        + "badges=" + badges
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgesSyncResult) {
      BadgesSyncResult that = (BadgesSyncResult) o;
      // List equality is element by element in order, so the same badges in a different order make
      // two results unequal.
      return this.badges.equals(that.badges());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.badges.hashCode();
    return h;
  }
}
