/*
 * Dagger factory for the store_adapter binding. get resolves a ViewLifecycleListener, passes it to
 * StoreDxModule.provideStoreRecyclerViewAdapter and throws NullPointerException on a null result.
 * Apart from the module method it calls, it is shaped the same as the banner and inventory adapter
 * factories.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDxModule_ProvideStoreRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final StoreDxModule module;

  private final Provider<ViewLifecycleListener> listenerProvider;

  public StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(StoreDxModule module,
      Provider<ViewLifecycleListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Each call goes through the module again, which constructs a new adapter; reuse within a
    // fragment depends on scoping outside this class.
    return Preconditions.checkNotNull(
        module.provideStoreRecyclerViewAdapter(listenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(StoreDxModule module,
      Provider<ViewLifecycleListener> listenerProvider) {
    return new StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(module, listenerProvider);
  }

  /** Proxies {@link StoreDxModule#provideStoreRecyclerViewAdapter(ViewLifecycleListener)}. */
  public static RecyclerViewAdapter proxyProvideStoreRecyclerViewAdapter(StoreDxModule instance,
      ViewLifecycleListener listener) {
    // Takes the listener directly and skips the null check.
    return instance.provideStoreRecyclerViewAdapter(listener);
  }
}
