/*
 * Dagger factory that supplies the inventory item view holder class by asking W3StoreDxModule on
 * each get call. get rejects a null answer with a NullPointerException carrying the message shown.
 * The static proxy calls the module directly, without that check.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory implements Factory<Class<? extends ViewHolder>> {
  private final W3StoreDxModule module;

  public W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory(W3StoreDxModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends ViewHolder> get() {
    return Preconditions.checkNotNull(module.provideInventoryItemViewHolderClass(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W3StoreDxModule module) {
    return new W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory(module);
  }

  /** Proxies {@link W3StoreDxModule#provideInventoryItemViewHolderClass()}. */
  public static Class<? extends ViewHolder> proxyProvideInventoryItemViewHolderClass(W3StoreDxModule instance) {
    return instance.provideInventoryItemViewHolderClass();
  }
}
