/*
 * A Dagger Factory behind bindToggleableStoreItemPresenterFactory. Each get() asks the provider
 * for a W3ToggleableStoreItemPresenterFactory, passes it through the module method and returns it
 * as a ToggleableStoreItemPresenterFactory. The static create builds the factory, and the static
 * proxy calls the module method directly without the null check.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory
    implements Factory<
        ToggleableStoreItemPresenterFactory> {
  private final W3StoreItemDxModule module;

  private final Provider<
          W3ToggleableStoreItemPresenterFactory>
      w3StoreItemPresenterFactoryProvider;

  /**
   * Nothing is cached here, and the provider is queried again on every get(). Whether callers
   * share one instance therefore depends on how the supplied provider behaves.
   */
  public W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(
      W3StoreItemDxModule module,
      Provider<W3ToggleableStoreItemPresenterFactory>
          w3StoreItemPresenterFactoryProvider) {
    this.module = module;
    this.w3StoreItemPresenterFactoryProvider = w3StoreItemPresenterFactoryProvider;
  }

  @Override
  public ToggleableStoreItemPresenterFactory get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a null never enters the object graph through this path.
    return Preconditions.checkNotNull(
        module.bindToggleableStoreItemPresenterFactory(w3StoreItemPresenterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToggleableStoreItemPresenterFactory>
      create(
          W3StoreItemDxModule module,
          Provider<W3ToggleableStoreItemPresenterFactory>
              w3StoreItemPresenterFactoryProvider) {
    return new W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(
        module, w3StoreItemPresenterFactoryProvider);
  }

  /** Proxies {@link W3StoreItemDxModule#bindToggleableStoreItemPresenterFactory(W3ToggleableStoreItemPresenterFactory)}. */
  public static ToggleableStoreItemPresenterFactory
      proxyBindToggleableStoreItemPresenterFactory(
          W3StoreItemDxModule instance,
          W3ToggleableStoreItemPresenterFactory factory) {
    return instance.bindToggleableStoreItemPresenterFactory(factory);
  }
}
