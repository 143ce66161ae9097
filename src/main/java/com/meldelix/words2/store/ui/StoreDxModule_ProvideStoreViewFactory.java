/*
 * Dagger factory that returns the StoreView passed into StoreDxModule, failing with
 * NullPointerException on get if that view is null.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideStoreViewFactory implements Factory<StoreView> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideStoreViewFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public StoreView get() {
    return Preconditions.checkNotNull(
        module.provideStoreView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreView> create(StoreDxModule module) {
    return new StoreDxModule_ProvideStoreViewFactory(module);
  }

  /** Proxies {@link StoreDxModule#provideStoreView()}. */
  public static StoreView proxyProvideStoreView(StoreDxModule instance) {
    // Skips the null check and returns the module's field as is.
    return instance.provideStoreView();
  }
}
