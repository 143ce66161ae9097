/*
 * Dagger factory returning the StoreViewContext held by StoreDxModule. get delegates each time and
 * throws NullPointerException if the module was constructed with a null context.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideStoreViewContextFactory implements Factory<StoreView.StoreViewContext> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideStoreViewContextFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public StoreView.StoreViewContext get() {
    return Preconditions.checkNotNull(
        module.provideStoreViewContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreView.StoreViewContext> create(StoreDxModule module) {
    return new StoreDxModule_ProvideStoreViewContextFactory(module);
  }

  /** Proxies {@link StoreDxModule#provideStoreViewContext()}. */
  public static StoreView.StoreViewContext proxyProvideStoreViewContext(StoreDxModule instance) {
    // Returns the held context even when it is null.
    return instance.provideStoreViewContext();
  }
}
