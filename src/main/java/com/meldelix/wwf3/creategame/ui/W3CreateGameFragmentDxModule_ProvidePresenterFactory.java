/*
 * Dagger factory that turns a W3CreateGameViewPresenter into a CreateGameViewPresenter binding. On
 * each get() it pulls a presenter from its provider, passes it through module.providePresenter,
 * and rejects a null result.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3CreateGameFragmentDxModule_ProvidePresenterFactory implements Factory<CreateGameViewPresenter> {
  private final W3CreateGameFragmentDxModule module;

  private final Provider<W3CreateGameViewPresenter> presenterProvider;

  public W3CreateGameFragmentDxModule_ProvidePresenterFactory(W3CreateGameFragmentDxModule module,
      Provider<W3CreateGameViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CreateGameViewPresenter get() {
    // The provider is queried on every get(). Whether the same presenter comes back each time
    // depends on its scope, not on this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateGameViewPresenter> create(W3CreateGameFragmentDxModule module,
      Provider<W3CreateGameViewPresenter> presenterProvider) {
    return new W3CreateGameFragmentDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
