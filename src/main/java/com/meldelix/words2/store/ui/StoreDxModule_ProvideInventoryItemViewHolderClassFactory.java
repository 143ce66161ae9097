/*
 * Dagger factory for the named inventory view holder class binding. get delegates to StoreDxModule
 * each time and rejects a null result with NullPointerException.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideInventoryItemViewHolderClassFactory implements Factory<Class<? extends ViewHolder>> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideInventoryItemViewHolderClassFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends ViewHolder> get() {
    // With the module as shown, which returns a class literal, this check cannot fail; it only
    // matters if a subclass overrides the provider method.
    return Preconditions.checkNotNull(
        module.provideInventoryItemViewHolderClass(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(StoreDxModule module) {
    return new StoreDxModule_ProvideInventoryItemViewHolderClassFactory(module);
  }

  /** Proxies {@link StoreDxModule#provideInventoryItemViewHolderClass()}. */
  public static Class<? extends ViewHolder> proxyProvideInventoryItemViewHolderClass(StoreDxModule instance) {
    // Unlike get, this returns the module's value without a null check.
    return instance.provideInventoryItemViewHolderClass();
  }
}
