/*
 * Supplies ToggleableStoreItemPresenterFactory to Dagger. It resolves a
 * W2ToggleableStoreItemPresenterFactory from its provider and passes it through
 * W2StoreItemDxModule.provideToggleableStoreItemPresenterFactory, which returns it unchanged.
 * get() rejects a null result with a NullPointerException, while
 * proxyBindToggleableStoreItemPresenterFactory calls the same module method directly, with no
 * provider and no null check.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory implements Factory<ToggleableStoreItemPresenterFactory> {
  private final W2StoreItemDxModule module;

  private final Provider<W2ToggleableStoreItemPresenterFactory> factoryProvider;

  public W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(
      W2StoreItemDxModule module,
      Provider<W2ToggleableStoreItemPresenterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ToggleableStoreItemPresenterFactory get() {  
    // The provider is called on every get(), so whether the same factory object comes back depends
    // on that provider's scope.
    return Preconditions.checkNotNull(
        module.provideToggleableStoreItemPresenterFactory(factoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToggleableStoreItemPresenterFactory> create(W2StoreItemDxModule module,
      Provider<W2ToggleableStoreItemPresenterFactory> factoryProvider) {
    return new W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(module, factoryProvider);
  }

  /** Proxies {@link W2StoreItemDxModule#provideToggleableStoreItemPresenterFactory(W2ToggleableStoreItemPresenterFactory)}. */
  public static ToggleableStoreItemPresenterFactory proxyBindToggleableStoreItemPresenterFactory(
      W2StoreItemDxModule instance, W2ToggleableStoreItemPresenterFactory factory) {
    return instance.provideToggleableStoreItemPresenterFactory(factory);
  }
}
