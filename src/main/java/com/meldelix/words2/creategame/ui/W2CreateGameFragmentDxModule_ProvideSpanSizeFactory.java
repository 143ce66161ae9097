/*
 * Dagger factory for the Integer that provideSpanSize on W2CreateGameFragmentDxModule returns. The
 * value is boxed and checked for null on every get, so each request gets the module's current
 * answer.
 */
package com.meldelix.words2.creategame.ui;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2CreateGameFragmentDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxModule_ProvideSpanSizeFactory(W2CreateGameFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.provideSpanSize(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(W2CreateGameFragmentDxModule module) {
    return new W2CreateGameFragmentDxModule_ProvideSpanSizeFactory(module);
  }
}
