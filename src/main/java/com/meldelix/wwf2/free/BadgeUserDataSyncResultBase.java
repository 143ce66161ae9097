/*
 * Wraps a single required awardedAt string as an immutable value whose equality, hash and string
 * form are all defined by that one string.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeUserDataSyncResult;

/**
 * Holds the values of a {@link BadgesSyncResult$BadgeUserDataSyncResult} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wfframework.network.badge only adds its constructor.
 */
public abstract class BadgeUserDataSyncResultBase extends BadgesSyncResult$BadgeUserDataSyncResult {
  private final String awardedAt;

  protected BadgeUserDataSyncResultBase(
      String awardedAt) {
    // Rejecting null here is what lets equals and hashCode call methods on awardedAt without any
    // null checks.
    if (awardedAt == null) {
      throw new NullPointerException("Null awardedAt");
    }
    this.awardedAt = awardedAt;
  }

  @Override
  public String awardedAt() {
    return awardedAt;
  }

  @Override
  public String toString() {
    return "BadgesSyncResult$BadgeUserDataSyncResult{"
        + "awardedAt=" + awardedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any subclass of the parent type qualifies and is compared through its accessor, so two
    // different implementations holding the same string are equal.
    if (o instanceof BadgesSyncResult$BadgeUserDataSyncResult) {
      BadgesSyncResult$BadgeUserDataSyncResult that = (BadgesSyncResult$BadgeUserDataSyncResult) o;
      return this.awardedAt.equals(that.awardedAt());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.awardedAt.hashCode();
    return h;
  }
}
