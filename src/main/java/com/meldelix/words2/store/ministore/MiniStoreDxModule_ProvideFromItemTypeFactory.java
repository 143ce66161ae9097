/*
 * Passes the module's source item type through without a null check, matching its @Nullable
 * provider. The module's constructor has already replaced a missing type with the default. Both
 * get() and proxyProvideFromItemType return that stored value.
 */
package com.meldelix.words2.store.ministore;

import androidx.annotation.Nullable;

import com.meldelix.words2.inventory.data.InventoryItemType;

import dagger.internal.Factory;

public final class MiniStoreDxModule_ProvideFromItemTypeFactory
    implements Factory<InventoryItemType> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideFromItemTypeFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public InventoryItemType get() {
    return module.provideFromItemType();
  }

  public static Factory<InventoryItemType> create(MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideFromItemTypeFactory(module);
  }

  /** Proxies {@link MiniStoreDxModule#provideFromItemType()}. */
  @Nullable
  public static InventoryItemType proxyProvideFromItemType(MiniStoreDxModule instance) {
    return instance.provideFromItemType();
  }
}
