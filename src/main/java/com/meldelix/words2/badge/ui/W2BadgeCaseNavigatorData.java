/*
 * Immutable value carrying the user id for W2BadgeCaseNavigator; create returns a
 * W2BadgeCaseNavigatorDataImpl instance holding that id.
 */
package com.meldelix.words2.badge.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.W2BadgeCaseNavigatorDataImpl;

@AutoValue
public abstract class W2BadgeCaseNavigatorData {
  public static W2BadgeCaseNavigatorData create(long userId) {
    return new W2BadgeCaseNavigatorDataImpl(userId);
  }

  public abstract long userId();

}
