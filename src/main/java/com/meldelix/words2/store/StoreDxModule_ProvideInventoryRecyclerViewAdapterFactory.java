/*
 * Provider that hands out the inventory list adapter by calling the module's static factory method
 * for it.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory
    implements Factory<RecyclerViewAdapter> {
  /**
   * Stored but never read in get(), because the adapter comes from a static method that needs no
   * module instance.
   */
  private final StoreDxModule module;

  public StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory(StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Throws NullPointerException with the given message if the static method ever returns null.
    return Preconditions.checkNotNull(
        StoreDxModule.inventoryRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(StoreDxModule module) {
    return new StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory(module);
  }
}
