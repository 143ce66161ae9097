/*
 * Provider that hands out the main store list adapter by calling the module's static factory
 * method for it.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideStoreRecyclerViewAdapterFactory
    implements Factory<RecyclerViewAdapter> {
  /**
   * Unused in get(), since the adapter comes from a static method of StoreDxModule.
   */
  private final StoreDxModule module;

  public StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Fails with NullPointerException and the given message if the module method returns null.
    return Preconditions.checkNotNull(
        StoreDxModule.storeRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(StoreDxModule module) {
    return new StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(module);
  }
}
