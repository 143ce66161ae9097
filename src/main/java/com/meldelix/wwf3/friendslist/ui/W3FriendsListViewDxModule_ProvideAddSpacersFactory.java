/*
 * Exposes the module's add-spacers flag as a Factory<Boolean>, calling provideAddSpacers on every
 * get(). Unlike the object-valued factories beside it, it applies no null check to the result.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;

public final class W3FriendsListViewDxModule_ProvideAddSpacersFactory implements Factory<Boolean> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideAddSpacersFactory(W3FriendsListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.provideAddSpacers();
  }

  public static Factory<Boolean> create(W3FriendsListViewDxModule module) {
    return new W3FriendsListViewDxModule_ProvideAddSpacersFactory(module);
  }
}
