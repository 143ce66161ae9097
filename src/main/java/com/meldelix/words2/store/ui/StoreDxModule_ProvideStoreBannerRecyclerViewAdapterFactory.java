/*
 * Dagger factory for the store_banner_adapter binding. get resolves a ViewLifecycleListener, hands
 * it to StoreDxModule.provideStoreBannerRecyclerViewAdapter and throws NullPointerException if the
 * module returns null. It mirrors the inventory and store adapter factories; only the module
 * method called differs, and that is what keeps the three adapters apart.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final StoreDxModule module;

  private final Provider<ViewLifecycleListener> listenerProvider;

  public StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory(StoreDxModule module,
      Provider<ViewLifecycleListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The listener is fetched fresh from its provider each time, and the module builds a new
    // adapter per call unless an outer scope caches it.
    return Preconditions.checkNotNull(
        module.provideStoreBannerRecyclerViewAdapter(listenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(StoreDxModule module,
      Provider<ViewLifecycleListener> listenerProvider) {
    return new StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory(module, listenerProvider);
  }

  /** Proxies {@link StoreDxModule#provideStoreBannerRecyclerViewAdapter(ViewLifecycleListener)}. */
  public static RecyclerViewAdapter proxyProvideStoreBannerRecyclerViewAdapter(StoreDxModule instance,
      ViewLifecycleListener listener) {
    // Takes the listener directly and returns the module's adapter without a null check.
    return instance.provideStoreBannerRecyclerViewAdapter(listener);
  }
}
