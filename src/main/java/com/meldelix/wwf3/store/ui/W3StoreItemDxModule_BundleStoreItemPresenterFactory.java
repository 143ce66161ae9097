/*
 * A Dagger Factory for the module's bindStoreItemPresenterFactory method. get() pulls a
 * W3StoreItemPresenterFactory from the provider, routes it through the module and returns it as a
 * StoreItemPresenterFactory. create builds the factory, and the static proxy calls the module
 * method directly.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3StoreItemDxModule_BundleStoreItemPresenterFactory
implements Factory<StoreItemPresenterFactory> {
  private final W3StoreItemDxModule module;

  private final Provider<W3StoreItemPresenterFactory> w3StoreItemPresenterFactoryProvider;

  public W3StoreItemDxModule_BundleStoreItemPresenterFactory(
          W3StoreItemDxModule module,
          Provider<W3StoreItemPresenterFactory>
                  w3StoreItemPresenterFactoryProvider) {
    this.module = module;
    this.w3StoreItemPresenterFactoryProvider = w3StoreItemPresenterFactoryProvider;
  }

  @Override
  public StoreItemPresenterFactory get() {
    // This call throws a NullPointerException carrying the message if the module returns null. The
    // provider is asked again on each call rather than once at construction.
    return Preconditions.checkNotNull(
            module.bindStoreItemPresenterFactory(w3StoreItemPresenterFactoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreItemPresenterFactory> create(
          W3StoreItemDxModule module,
          Provider<W3StoreItemPresenterFactory>
                  w3StoreItemPresenterFactoryProvider) {
    return new W3StoreItemDxModule_BundleStoreItemPresenterFactory(module, w3StoreItemPresenterFactoryProvider);
  }

  /** Proxies {@link W3StoreItemDxModule#bindStoreItemPresenterFactory(W3StoreItemPresenterFactory)}. */
  public static StoreItemPresenterFactory proxyBundleStoreItemPresenter(
          W3StoreItemDxModule instance, W3StoreItemPresenterFactory factory) {
    // Unlike get(), this proxy applies no null check, so whatever the module returns goes straight
    // to the caller.
    return instance.bindStoreItemPresenterFactory(factory);
  }
}
