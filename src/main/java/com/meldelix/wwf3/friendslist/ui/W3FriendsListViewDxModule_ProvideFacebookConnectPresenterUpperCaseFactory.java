/*
 * Exposes provideFacebookConnectPresenterUpperCase from W3FriendsListViewDxModule as a
 * Factory<Boolean>. It consults the module on every get() and passes the result through with no
 * caching and no null check.
 */
package com.meldelix.wwf3.friendslist.ui;

import dagger.internal.Factory;

public final class W3FriendsListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory implements Factory<Boolean> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(W3FriendsListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.provideFacebookConnectPresenterUpperCase();
  }

  public static Factory<Boolean> create(W3FriendsListViewDxModule module) {
    return new W3FriendsListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(module);
  }
}
