/*
 * Dagger factory for the inventory_adapter binding. On each get it takes a ViewLifecycleListener
 * from its provider, passes it to StoreDxModule.provideInventoryRecyclerViewAdapter and rejects a
 * null adapter. The module is held directly, but the listener stays behind a provider and is
 * resolved only when an adapter is requested.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final StoreDxModule module;

  private final Provider<ViewLifecycleListener> listenerProvider;

  public StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory(StoreDxModule module,
      Provider<ViewLifecycleListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The module builds a new adapter per call, so any reuse across calls comes from scoping
    // applied outside this class.
    return Preconditions.checkNotNull(
        module.provideInventoryRecyclerViewAdapter(listenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(StoreDxModule module,
      Provider<ViewLifecycleListener> listenerProvider) {
    return new StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory(module, listenerProvider);
  }

  /** Proxies {@link StoreDxModule#provideInventoryRecyclerViewAdapter(ViewLifecycleListener)}. */
  public static RecyclerViewAdapter proxyProvideInventoryRecyclerViewAdapter(StoreDxModule instance,
      ViewLifecycleListener listener) {
    // Takes the listener directly instead of through a provider and skips the null check.
    return instance.provideInventoryRecyclerViewAdapter(listener);
  }
}
