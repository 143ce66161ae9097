/*
 * Dagger factory that returns the RNFragment held by an RNDxModule. It calls provideView on every
 * get and throws a NullPointerException carrying the message when that call returns null.
 */
package com.meldelix.words2.reactnative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RNDxModule_ProvideViewFactory implements Factory<RNFragment> {
  private final RNDxModule module;

  public RNDxModule_ProvideViewFactory(RNDxModule module) {
    this.module = module;
  }

  @Override
  public RNFragment get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RNFragment> create(RNDxModule module) {
    return new RNDxModule_ProvideViewFactory(module);
  }
}
