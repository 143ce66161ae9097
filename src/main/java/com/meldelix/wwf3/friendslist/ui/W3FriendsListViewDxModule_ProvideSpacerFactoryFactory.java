/*
 * Wraps the module's provideSpacerFactory as a Factory of RecyclerViewPresenterFactory, asking the
 * module on every get() and never holding the result between calls.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideSpacerFactoryFactory implements Factory<RecyclerViewPresenterFactory> {
  private final W3FriendsListViewDxModule module;

  public W3FriendsListViewDxModule_ProvideSpacerFactoryFactory(W3FriendsListViewDxModule module) {
    this.module = module;
  }

  @Override
  public RecyclerViewPresenterFactory get() {
    // A null from the module throws a NullPointerException immediately, because the binding is
    // declared non-nullable. The message names that rule so the failing provider method can be
    // traced.
    return Preconditions.checkNotNull(
        module.provideSpacerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewPresenterFactory> create(W3FriendsListViewDxModule module) {
    return new W3FriendsListViewDxModule_ProvideSpacerFactoryFactory(module);
  }
}
