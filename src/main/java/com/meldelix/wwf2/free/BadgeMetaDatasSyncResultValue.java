/*
 * Wraps one synced badge metadata entry as a single-field value whose equality and hash come
 * entirely from that entry.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult$BadgeMetaData;

/**
 * Holds the values of a {@link BadgeMetaDatasSyncResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wfframework.badge.serialization only adds its constructor.
 */
public abstract class BadgeMetaDatasSyncResultValue extends BadgeMetaDatasSyncResult {
  private final BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData;

  protected BadgeMetaDatasSyncResultValue(
      BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData) {
    // Rejected at once so that equals and hashCode, which call the entry's own methods unguarded,
    // cannot fail later.
    if (badgeMetaData == null) {
      throw new NullPointerException("Null badgeMetaData");
    }
    this.badgeMetaData = badgeMetaData;
  }

  @Override
  public BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData() {
    return badgeMetaData;
  }

  @Override
  public String toString() {
    return "BadgeMetaDatasSyncResult{"
        + "badgeMetaData=" + badgeMetaData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BadgeMetaDatasSyncResult and compares only the wrapped entries, delegating to
    // that entry's equals.
    if (o instanceof BadgeMetaDatasSyncResult) {
      BadgeMetaDatasSyncResult that = (BadgeMetaDatasSyncResult) o;
      return this.badgeMetaData.equals(that.badgeMetaData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the result is (1 × 1000003) XOR the entry's hash, that is 1000003 ^
    // badgeMetaData.hashCode().
    h ^= this.badgeMetaData.hashCode();
    return h;
  }
}
