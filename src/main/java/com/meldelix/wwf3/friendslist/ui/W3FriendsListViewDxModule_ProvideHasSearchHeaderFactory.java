/*
 * Exposes the module's search-header flag as a Factory<Boolean>, calling provideHasSearchHeader on
 * every get() and returning the result without a null check.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;

public final class W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory implements Factory<Boolean> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory(W3FriendsListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.provideHasSearchHeader();
  }

  public static Factory<Boolean> create(W3FriendsListViewDxModule module) {
    return new W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory(module);
  }
}
