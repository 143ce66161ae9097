/*
 * Dagger factory that binds the CreateGameViewPresenter interface. get first obtains a
 * W2CreateGameViewPresenter from its provider, then lets the module's providePresenter return it
 * as the interface type, failing with a NullPointerException if the module returns null.
 */
package com.meldelix.words2.creategame.ui;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2CreateGameFragmentDxModule_ProvidePresenterFactory implements Factory<CreateGameViewPresenter> {
  private final W2CreateGameFragmentDxModule module;

  private final Provider<W2CreateGameViewPresenter> presenterProvider;

  public W2CreateGameFragmentDxModule_ProvidePresenterFactory(W2CreateGameFragmentDxModule module, Provider<W2CreateGameViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CreateGameViewPresenter get() {
    // The concrete presenter is resolved before the module is called, so its scope decides whether
    // callers share one presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateGameViewPresenter> create(W2CreateGameFragmentDxModule module, Provider<W2CreateGameViewPresenter> presenterProvider) {
    return new W2CreateGameFragmentDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
