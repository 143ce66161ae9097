/*
 * Dagger factory that exposes the module's NewCreateGameView. Each get() calls
 * provideCreateGameView again, so the value is not cached here.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.creategame.ui.NewCreateGameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory implements Factory<NewCreateGameView> {
  private final W3CreateGameFragmentDxModule module;

  public W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory(
      W3CreateGameFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public NewCreateGameView get() {
    // A null view from the module fails here with NullPointerException, not later at the point of
    // use.
    return Preconditions.checkNotNull(
        module.provideCreateGameView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewCreateGameView> create(W3CreateGameFragmentDxModule module) {
    return new W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory(module);
  }
}
