/*
 * Wraps the required list of badge sync results as an immutable value. The list reference is kept
 * as given, so equality and hash follow its contents at the time they are called.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.badge.BadgesSyncResult;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import java.util.List;

/**
 * Holds the values of a {@link BadgesSyncResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wfframework.network.badge only adds its constructor.
 */
public abstract class BadgesSyncResultBase extends BadgesSyncResult {
  private final List<BadgesSyncResult$BadgeSyncResult> badges;

  protected BadgesSyncResultBase(
      List<BadgesSyncResult$BadgeSyncResult> badges) {
    // A null list fails construction at once rather than later inside equals or hashCode.
    if (badges == null) {
      throw new NullPointerException("Null badges");
    }
    this.badges = badges;
  }

  @Override
  public List<BadgesSyncResult$BadgeSyncResult> badges() {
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
      // List equality is element by element and order sensitive, so the same badges in a different
      // order are not equal.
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
