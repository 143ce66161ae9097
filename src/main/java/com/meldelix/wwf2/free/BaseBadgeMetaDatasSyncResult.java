/*
 * Wraps a single non-null badge metadata object so it can be passed, compared and printed as a
 * sync result; every method delegates to that one field.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult$BadgeMetaData;

public abstract class BaseBadgeMetaDatasSyncResult extends BadgeMetaDatasSyncResult {
  private final BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData;

  protected BaseBadgeMetaDatasSyncResult(
      BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData) {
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
    if (o instanceof BadgeMetaDatasSyncResult) {
      BadgeMetaDatasSyncResult that = (BadgeMetaDatasSyncResult) o;
      // Any BadgeMetaDatasSyncResult holding equal metadata matches, whatever its concrete class.
      return this.badgeMetaData.equals(that.badgeMetaData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 ^ badgeMetaData.hashCode(), because h starts at 1 and is
    // multiplied once.
    int h = 1;
    h *= 1000003;
    h ^= this.badgeMetaData.hashCode();
    return h;
  }
}
