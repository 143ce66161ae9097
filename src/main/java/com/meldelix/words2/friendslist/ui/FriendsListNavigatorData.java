/*
 * Value object that carries the fast-mode choice, request code and optional source to
 * FriendsListNavigator; create builds the generated FriendsListNavigatorDataImpl, and of the three
 * values only source may be null.
 */
package com.meldelix.words2.friendslist.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.FriendsListNavigatorDataImpl;

@AutoValue public abstract class FriendsListNavigatorData {
  public static FriendsListNavigatorData create(boolean defaultToFastMode, int activityCode,
      String source) {
    return new FriendsListNavigatorDataImpl(defaultToFastMode, activityCode, source);
  }

  public abstract boolean defaultToFastMode();

  public abstract int activityCode();

  @Nullable public abstract String source();
}
