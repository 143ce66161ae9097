/*
 * Stores the badge list and badge count of a synced metadata entry; equality, hashing and toString
 * all derive from those two values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult$BadgeMetaData;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import java.util.List;

/**
 * Holds the values of a {@link BadgeMetaDatasSyncResult$BadgeMetaData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wfframework.badge.serialization only adds its constructor.
 */
public abstract class BadgeMetaDataValue extends BadgeMetaDatasSyncResult$BadgeMetaData {
  private final List<BadgesSyncResult$BadgeSyncResult> badges;
  private final int badgeCount;

  protected BadgeMetaDataValue(
      List<BadgesSyncResult$BadgeSyncResult> badges,
      int badgeCount) {
    // badges must be non-null because equals and hashCode call methods on it without a check;
    // badgeCount has no range check, so any int, including a negative one, is kept as given.
    if (badges == null) {
      throw new NullPointerException("Null badges");
    }
    // Held by reference, so changes to the caller's list change this object's equality and hash.
    this.badges = badges;
    this.badgeCount = badgeCount;
  }

  @Override
  public List<BadgesSyncResult$BadgeSyncResult> badges() {
    return badges;
  }

  @Override
  public int badgeCount() {
    return badgeCount;
  }

  @Override
  public String toString() {
    return "BadgeMetaDatasSyncResult$BadgeMetaData{"
        + "badges=" + badges + ", "
        + "badgeCount=" + badgeCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BadgeMetaData, so a different subclass with equal badges and count is
    // equal.
    if (o instanceof BadgeMetaDatasSyncResult$BadgeMetaData) {
      BadgeMetaDatasSyncResult$BadgeMetaData that = (BadgeMetaDatasSyncResult$BadgeMetaData) o;
      return this.badges.equals(that.badges())
          && this.badgeCount == that.badgeCount();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.badges.hashCode();
    h *= 1000003;
    h ^= this.badgeCount;
    return h;
  }
}
