/*
 * Holds no properties, so any `MultiplierEventChallengeRewardDialogData` instance equals any
 * other, and every instance has hash code 1.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogData;

/**
 * Value class of {@link MultiplierEventChallengeRewardDialogData}.
 */
public final class MultiplierEventChallengeRewardDialogDataImpl extends MultiplierEventChallengeRewardDialogData {

  public MultiplierEventChallengeRewardDialogDataImpl() {
  }

  @Override
  public String toString() {
    return "MultiplierEventChallengeRewardDialogData{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The type check alone decides equality; null fails `instanceof`, so `equals(null)` returns
    // false.
    if (o instanceof MultiplierEventChallengeRewardDialogData) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }
}
