/*
 * A Dagger Factory for provideStoreItemViewHolder. get() returns W3StoreItemViewHolder.class from
 * the module after a null check, and the static proxy calls the module without one.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3StoreItemDxModule_ProvideStoreItemViewHolderFactory
    implements Factory<Class<? extends ViewHolder>> {
  private final W3StoreItemDxModule module;

  public W3StoreItemDxModule_ProvideStoreItemViewHolderFactory(W3StoreItemDxModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends ViewHolder> get() {
    // This class keeps no cached value, so every get() calls the module method again. The class
    // literal it returns is never null.
    return Preconditions.checkNotNull(
        module.provideStoreItemViewHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W3StoreItemDxModule module) {
    return new W3StoreItemDxModule_ProvideStoreItemViewHolderFactory(module);
  }

  /** Proxies {@link W3StoreItemDxModule#provideStoreItemViewHolder()}. */
  public static Class<? extends ViewHolder> proxyProvideStoreItemViewHolder(
      W3StoreItemDxModule instance) {
    return instance.provideStoreItemViewHolder();
  }
}
