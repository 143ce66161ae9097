/*
 * Pairs a list of badge results with a badge count as an immutable value, and compares, hashes and
 * prints both fields.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult$BadgeMetaData;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import java.util.List;

public abstract class BaseBadgeMetaData extends BadgeMetaDatasSyncResult$BadgeMetaData {
  private final List<BadgesSyncResult.BadgeSyncResult> badges;
  private final int badgeCount;

  protected BaseBadgeMetaData(
      List<BadgesSyncResult.BadgeSyncResult> badges,
      int badgeCount) {
    if (badges == null) {
      throw new NullPointerException("Null badges");
    }
    this.badges = badges;
    // badgeCount is stored as given and never checked against badges.size(), and the list is kept
    // as passed, without a copy.
    this.badgeCount = badgeCount;
  }

  @Override
  public List<BadgesSyncResult.BadgeSyncResult> badges() {
    return badges;
  }

  @Override
  public int badgeCount() {
    return badgeCount;
  }

  @Override
  public String toString() {
    return "BadgeMetaData{"
        + "badges=" + badges + ", "
        + "badgeCount=" + badgeCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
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
    // An int field is XOR-ed in directly, so a badgeCount of 3 flips the low bits of the mixed
    // list hash by 3.
    h ^= this.badgeCount;
    return h;
  }
}
