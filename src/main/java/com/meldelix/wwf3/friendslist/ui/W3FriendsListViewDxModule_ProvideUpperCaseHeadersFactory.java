/*
 * Exposes the module's upper-case-headers flag as a Factory<Boolean>, calling
 * provideUpperCaseHeaders on every get() and passing the result through unchecked.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;

public final class W3FriendsListViewDxModule_ProvideUpperCaseHeadersFactory implements Factory<Boolean> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideUpperCaseHeadersFactory(
      W3FriendsListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.provideUpperCaseHeaders();
  }

  public static Factory<Boolean> create(W3FriendsListViewDxModule module) {
    return new W3FriendsListViewDxModule_ProvideUpperCaseHeadersFactory(module);
  }
}
