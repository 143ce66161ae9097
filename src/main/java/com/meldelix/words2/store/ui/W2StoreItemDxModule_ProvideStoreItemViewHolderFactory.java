/*
 * Exposes W2StoreItemDxModule.provideStoreItemViewHolder as a Dagger Factory of the
 * StoreItemViewHolder class token. get() calls the module on each request and passes the result
 * through a null check. The @PerFragment scope on the module method is not applied in this class,
 * so any caching comes from the component that uses this factory.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2StoreItemDxModule_ProvideStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {
  private final W2StoreItemDxModule module;

  public W2StoreItemDxModule_ProvideStoreItemViewHolderFactory(W2StoreItemDxModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends ViewHolder> get() {  
    return Preconditions.checkNotNull(
        module.provideStoreItemViewHolder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W2StoreItemDxModule module) {
    return new W2StoreItemDxModule_ProvideStoreItemViewHolderFactory(module);
  }

  /** Proxies {@link W2StoreItemDxModule#provideStoreItemViewHolder()}. */
  public static Class<? extends ViewHolder> proxyProvideStoreItemViewHolder(
      W2StoreItemDxModule instance) {
    return instance.provideStoreItemViewHolder();
  }
}
