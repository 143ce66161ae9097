/*
 * Supplies the module's W3FriendsListView through a Factory, calling provideFriendsListView on
 * every get() instead of keeping one instance.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideFriendsListViewFactory implements Factory<W3FriendsListView> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideFriendsListViewFactory(W3FriendsListViewDxModule module) {
    this.module = module;
  }

  @Override
  public W3FriendsListView get() {
    // A null view throws a NullPointerException here with the message below, instead of failing
    // later inside whatever consumes the view.
    return Preconditions.checkNotNull(
        module.provideFriendsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3FriendsListView> create(W3FriendsListViewDxModule module) {
    return new W3FriendsListViewDxModule_ProvideFriendsListViewFactory(module);
  }
}
