/*
 * Dagger factory for RecyclerViewAdapter. Each get takes a ViewLifecycleListener from the provider
 * and passes it to a new adapter.
 */
package com.meldelix.words2.base.recyclerview;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecyclerViewAdapter_Factory implements Factory<RecyclerViewAdapter> {
  /**
   * Read on every get, so each adapter receives whatever listener the provider supplies at that
   * moment.
   */
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public RecyclerViewAdapter_Factory(Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Returns a new adapter each time; this factory caches nothing.
    return new RecyclerViewAdapter(viewLifecycleListenerProvider.get());
  }

  public static Factory<RecyclerViewAdapter> create(Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new RecyclerViewAdapter_Factory(viewLifecycleListenerProvider);
  }

  /**
   * Builds an adapter from a listener the caller already holds, bypassing the provider.
   */
  public static RecyclerViewAdapter newRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
    return new RecyclerViewAdapter(viewLifecycleListener);
  }
}
