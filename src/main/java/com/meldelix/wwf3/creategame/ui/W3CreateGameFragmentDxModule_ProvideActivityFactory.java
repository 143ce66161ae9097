/*
 * Dagger factory that gets the host activity from the create-game fragment module. Each get()
 * calls module.provideActivity again and throws if the result is null.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3CreateGameFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3CreateGameFragmentDxModule module;

  public W3CreateGameFragmentDxModule_ProvideActivityFactory(W3CreateGameFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // checkNotNull raises NullPointerException with the given message when provideActivity returns
    // null.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3CreateGameFragmentDxModule module) {
    return new W3CreateGameFragmentDxModule_ProvideActivityFactory(module);
  }
}
