/*
 * Produces the fragment's YourInfoViewPresenter. It fetches a YourInfoViewPresenterFactory and
 * calls the module's createPresenter with it, which hands the module's fragment to the factory.
 * get() rejects a null result; proxyProvidePresenter makes the same module call without the null
 * check.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YourInfoViewPresenterDxModule_ProvidePresenterFactory
    implements Factory<YourInfoViewPresenter> {
  private final YourInfoViewPresenterDxModule module;

  private final Provider<YourInfoViewPresenterFactory> factoryProvider;

  public YourInfoViewPresenterDxModule_ProvidePresenterFactory(
      YourInfoViewPresenterDxModule module,
      Provider<YourInfoViewPresenterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public YourInfoViewPresenter get() {
    return Preconditions.checkNotNull(
        module.createPresenter(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YourInfoViewPresenter> create(
      YourInfoViewPresenterDxModule module,
      Provider<YourInfoViewPresenterFactory> factoryProvider) {
    return new YourInfoViewPresenterDxModule_ProvidePresenterFactory(module, factoryProvider);
  }

  /** Proxies {@link YourInfoViewPresenterDxModule#createPresenter(YourInfoViewPresenterFactory)}. */
  public static YourInfoViewPresenter proxyProvidePresenter(
      YourInfoViewPresenterDxModule instance, YourInfoViewPresenterFactory factory) {
    // Each call builds a new presenter, and its constructor registers it as a connectivity
    // listener.
    return instance.createPresenter(factory);
  }
}
