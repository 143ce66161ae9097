/*
 * Provider that hands out the store banner list adapter by calling the module's static factory
 * method for it.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory
    implements Factory<RecyclerViewAdapter> {
  /**
   * Kept only to satisfy the constructor shape; get() calls a static method and does not use it.
   */
  private final StoreDxModule module;

  public StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory(StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerViewAdapter get() {
    // A new adapter comes back on each call to the static method; any sharing depends on the
    // component's scoping around this provider.
    return Preconditions.checkNotNull(
        StoreDxModule.storeBannerRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(StoreDxModule module) {
    return new StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory(module);
  }
}
