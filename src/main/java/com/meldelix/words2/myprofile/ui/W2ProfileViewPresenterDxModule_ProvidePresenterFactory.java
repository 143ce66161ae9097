/*
 * Dagger factory for the module's presenter binding. get asks the provider for a
 * W2ProfileViewPresenterFactory, passes it to the module's providePresenter, and rejects a null
 * result.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProfileViewPresenterDxModule_ProvidePresenterFactory
    implements Factory<ProfileViewPresenter> {
  private final W2ProfileViewPresenterDxModule module;

  private final Provider<W2ProfileViewPresenterFactory> factoryProvider;

  public W2ProfileViewPresenterDxModule_ProvidePresenterFactory(
      W2ProfileViewPresenterDxModule module,
      Provider<W2ProfileViewPresenterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProfileViewPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // providePresenter returns null.
    return Preconditions.checkNotNull(
        module.providePresenter(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and the factory provider without calling either; nothing is built until get.
   */
  public static Factory<ProfileViewPresenter> create(
      W2ProfileViewPresenterDxModule module,
      Provider<W2ProfileViewPresenterFactory> factoryProvider) {
    return new W2ProfileViewPresenterDxModule_ProvidePresenterFactory(module, factoryProvider);
  }

  /** Proxies {@link W2ProfileViewPresenterDxModule#providePresenter(W2ProfileViewPresenterFactory)}. */
  public static ProfileViewPresenter proxyProvidePresenter(
      W2ProfileViewPresenterDxModule instance, W2ProfileViewPresenterFactory presenterFactory) {
    // Unlike get, this path puts no null check on the module's result.
    return instance.providePresenter(presenterFactory);
  }
}
