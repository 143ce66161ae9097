/*
 * Dagger factory for the inventory RecyclerViewAdapter. Each get() pulls a ViewLifecycleListener
 * from its provider and passes it to InventoryDxModule.provideInventoryRecyclerViewAdapter, which
 * returns a new adapter. create() builds the factory, and the proxy method calls the module
 * directly with a listener the caller already holds.
 */
package com.meldelix.words2.inventory;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryDxModule_ProvideInventoryRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final InventoryDxModule module;

  private final Provider<ViewLifecycleListener> listenerProvider;

  public InventoryDxModule_ProvideInventoryRecyclerViewAdapterFactory(
      InventoryDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {
    // Throws NullPointerException with this message if the module returns null, since the binding
    // is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideInventoryRecyclerViewAdapter(listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(
      InventoryDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
    return new InventoryDxModule_ProvideInventoryRecyclerViewAdapterFactory(module, listenerProvider);
  }

  /** Proxies {@link InventoryDxModule#provideInventoryRecyclerViewAdapter(ViewLifecycleListener)}. */
  public static RecyclerViewAdapter proxyProvideInventoryRecyclerViewAdapter(
      InventoryDxModule instance, ViewLifecycleListener viewLifecycleListener) {
    return instance.provideInventoryRecyclerViewAdapter(viewLifecycleListener);
  }
}
