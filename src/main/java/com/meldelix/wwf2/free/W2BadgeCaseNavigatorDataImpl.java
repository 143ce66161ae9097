/*
 * Immutable holder of one user id that is equal to any W2BadgeCaseNavigatorData with the same id.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;

/**
 * Value class of {@link W2BadgeCaseNavigatorData}.
 */
public final class W2BadgeCaseNavigatorDataImpl extends W2BadgeCaseNavigatorData {
  private final long userId;

  public W2BadgeCaseNavigatorDataImpl(
      long userId) {
    this.userId = userId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String toString() {
    return "W2BadgeCaseNavigatorData{"
        + "userId=" + userId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W2BadgeCaseNavigatorData) {
      W2BadgeCaseNavigatorData that = (W2BadgeCaseNavigatorData) o;
      return this.userId == that.userId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits as Long.hashCode does, high word XOR low word. For example,
    // userId 5 folds to 5, so h = 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    return h;
  }
}
