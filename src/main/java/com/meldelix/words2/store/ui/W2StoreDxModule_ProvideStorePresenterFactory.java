/*
 * Adapts W2StoreDxModule.provideStorePresenter to Dagger's Factory interface. Each get() resolves
 * a StorePresenterFactory from its provider, asks the module for a presenter, and rejects a null
 * result. Nothing is cached, so every get() produces a presenter through the module again.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2StoreDxModule_ProvideStorePresenterFactory implements Factory<StorePresenter> {
  private final W2StoreDxModule module;

  private final Provider<StorePresenterFactory> factoryProvider;

  public W2StoreDxModule_ProvideStorePresenterFactory(W2StoreDxModule module,
      Provider<StorePresenterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public StorePresenter get() {  
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideStorePresenter(factoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorePresenter> create(W2StoreDxModule module,
      Provider<StorePresenterFactory> factoryProvider) {
    return new W2StoreDxModule_ProvideStorePresenterFactory(module, factoryProvider);
  }

  /** Proxies {@link W2StoreDxModule#provideStorePresenter(StorePresenterFactory)}. */
  public static StorePresenter proxyProvideStorePresenter(W2StoreDxModule instance,
      StorePresenterFactory factory) {
    return instance.provideStorePresenter(factory);
  }
}
