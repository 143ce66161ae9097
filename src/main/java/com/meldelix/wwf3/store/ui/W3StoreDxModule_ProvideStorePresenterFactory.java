/*
 * Dagger factory for the store screen's StorePresenter. Each get pulls a W3StorePresenterFactory
 * from its provider and passes it to W3StoreDxModule.provideStorePresenter. A null presenter from
 * the module is rejected with a NullPointerException. The static proxy skips both the provider and
 * the null check, for callers that already hold a presenter factory.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.store.ui.StorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3StoreDxModule_ProvideStorePresenterFactory implements Factory<StorePresenter> {
  private final W3StoreDxModule module;

  private final Provider<W3StorePresenterFactory> presenterFactoryProvider;

  public W3StoreDxModule_ProvideStorePresenterFactory(W3StoreDxModule module,
      Provider<W3StorePresenterFactory> presenterFactoryProvider) {
    this.module = module;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public StorePresenter get() {
    // The provider is asked again on each get, so whether the presenter factory is shared depends
    // on how that provider is scoped.
    return Preconditions.checkNotNull(module.provideStorePresenter(presenterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorePresenter> create(W3StoreDxModule module,
      Provider<W3StorePresenterFactory> presenterFactoryProvider) {
    return new W3StoreDxModule_ProvideStorePresenterFactory(module, presenterFactoryProvider);
  }

  /** Proxies {@link W3StoreDxModule#provideStorePresenter(W3StorePresenterFactory)}. */
  public static StorePresenter proxyProvideStorePresenter(W3StoreDxModule instance,
      W3StorePresenterFactory presenterFactory) {
    return instance.provideStorePresenter(presenterFactory);
  }
}
