/*
 * Dagger factory that asks the module's provideActivity on every get. Because the binding is not
 * marked @Nullable, a null result is rejected with a NullPointerException carrying the message
 * shown instead of being handed to the fragment.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2CreateGameFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxModule_ProvideActivityFactory(W2CreateGameFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2CreateGameFragmentDxModule module) {
    return new W2CreateGameFragmentDxModule_ProvideActivityFactory(module);
  }
}
