/*
 * Provides the header RecyclerViewAdapter. On every get() it resolves a ViewLifecycleListener from
 * its provider and passes it to the module's provideHeaderRecyclerViewAdapter.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final AchievementsListDxModule module;

  /**
   * Kept as a Provider, so the listener is resolved only when an adapter is requested.
   */
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory(AchievementsListDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    this.module = module;  
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {  
    // The listener is fetched before the module call on each get(), so each adapter is built with
    // whatever listener the provider returns at that time. A null adapter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHeaderRecyclerViewAdapter(viewLifecycleListenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(AchievementsListDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    // Static entry point that pairs the module with the listener provider in a new factory.
    return new AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
  }
}
