/*
 * Exposes W2StoreItemDxModule.provideBundleStoreItemViewHolder as a Dagger Factory. get() asks the
 * module on each request and throws NullPointerException on a null result. The module shown here
 * always returns BundleStoreItemViewHolder.class.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2StoreItemDxModule_ProvideBundleStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {
  private final W2StoreItemDxModule module;

  public W2StoreItemDxModule_ProvideBundleStoreItemViewHolderFactory(W2StoreItemDxModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends ViewHolder> get() {  
    return Preconditions.checkNotNull(
        module.provideBundleStoreItemViewHolder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W2StoreItemDxModule module) {
    return new W2StoreItemDxModule_ProvideBundleStoreItemViewHolderFactory(module);
  }

  /** Proxies {@link W2StoreItemDxModule#provideBundleStoreItemViewHolder()}. */
  public static Class<? extends ViewHolder> proxyProvideBundleStoreItemViewHolder(
      W2StoreItemDxModule instance) {
    // Skips the null check that get() applies.
    return instance.provideBundleStoreItemViewHolder();
  }
}
