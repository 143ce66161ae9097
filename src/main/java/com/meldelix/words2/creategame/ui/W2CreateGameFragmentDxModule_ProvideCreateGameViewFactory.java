/*
 * Dagger factory that binds NewCreateGameView to whatever provideCreateGameView returns on
 * W2CreateGameFragmentDxModule. Each get calls the module again, and a null return stops with a
 * NullPointerException instead of reaching the presenter.
 */
package com.meldelix.words2.creategame.ui;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory implements Factory<NewCreateGameView> {
  private final W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory(W2CreateGameFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public NewCreateGameView get() {
    return Preconditions.checkNotNull(
        module.provideCreateGameView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewCreateGameView> create(W2CreateGameFragmentDxModule module) {
    return new W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory(module);
  }
}
