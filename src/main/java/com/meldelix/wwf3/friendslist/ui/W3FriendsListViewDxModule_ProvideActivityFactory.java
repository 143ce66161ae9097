/*
 * Supplies the activity from W3FriendsListViewDxModule as a Factory, asking the module again on
 * every get() without caching.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideActivityFactory(W3FriendsListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null from the module fails here at once with a NullPointerException carrying this message,
    // because the binding is not declared nullable.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3FriendsListViewDxModule module) {
    return new W3FriendsListViewDxModule_ProvideActivityFactory(module);
  }
}
