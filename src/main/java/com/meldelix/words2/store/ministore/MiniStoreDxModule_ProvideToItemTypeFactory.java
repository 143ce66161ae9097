/*
 * Supplies the mini store's target item type. Unlike the source type, the module applies no
 * default here. get() throws NullPointerException when the navigation data had no target type.
 * proxyProvideToItemType returns whatever is stored, null included.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.words2.inventory.data.InventoryItemType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniStoreDxModule_ProvideToItemTypeFactory
    implements Factory<InventoryItemType> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideToItemTypeFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  public InventoryItemType get() {
    return Preconditions.checkNotNull(
        module.provideToItemType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryItemType> create(MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideToItemTypeFactory(module);
  }

  /** Proxies {@link MiniStoreDxModule#provideToItemType()}. */
  public static InventoryItemType proxyProvideToItemType(MiniStoreDxModule instance) {
    return instance.provideToItemType();
  }
}
