/*
 * Holds a user's id and badge count as an immutable value with field-by-field equality, built
 * through the nested Builder, which collects both properties and refuses to build until each has
 * been set.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.domain.BadgeMetaDataController;

/**
 * Value class of {@link BadgeMetaDataController}.
 */
public final class BadgeMetaDataControllerImpl extends BadgeMetaDataController {
  private final long userId;
  private final int numBadges;

  /**
   * Package-private, so outside this package instances come only from Builder.build().
   */
  BadgeMetaDataControllerImpl(
      long userId,
      int numBadges) {
    this.userId = userId;
    this.numBadges = numBadges;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public int numBadges() {
    return numBadges;
  }

  @Override
  public String toString() {
    return "BadgeMetaDataController{"
        + "userId=" + userId + ", "
        + "numBadges=" + numBadges
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeMetaDataController) {
      BadgeMetaDataController that = (BadgeMetaDataController) o;
      return this.userId == that.userId()
          && this.numBadges == that.numBadges();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by XOR-ing its high and low halves, as Long.hashCode does;
    // userId 5 has a zero high half, so it gives 5.
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= this.numBadges;
    return h;
  }

  public static final class Builder extends BadgeMetaDataController.Builder {
    /**
     * Boxed types let null mean "not set yet"; a primitive would default to 0 and hide a missing
     * call.
     */
    private Long userId;
    private Integer numBadges;

    public Builder() {
    }

    @Override
    public BadgeMetaDataController.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public BadgeMetaDataController.Builder numBadges(int numBadges) {
      this.numBadges = numBadges;
      return this;
    }

    @Override
    public BadgeMetaDataController build() {
      // Names of unset properties are appended one by one; with neither set the exception reads
      // "Missing required properties: userId numBadges".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.numBadges == null) {
        missing += " numBadges";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new BadgeMetaDataControllerImpl(
            this.userId,
            this.numBadges);
    }
  }
}
