/*
 * Dagger factory for the header RecyclerViewAdapter. get() first resolves a ViewLifecycleListener
 * from its provider, then passes it to the module's provideHeaderRecyclerViewAdapter and returns
 * the result. It throws a NullPointerException if that result is null.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsMapDxModule_ProvideHeaderRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final AchievementsMapDxModule module;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementsMapDxModule_ProvideHeaderRecyclerViewAdapterFactory(AchievementsMapDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.module = module;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Nothing is cached: every get() fetches a listener and calls the module again, so whether
    // callers share one adapter is up to the module.
    return Preconditions.checkNotNull(
        module.provideHeaderRecyclerViewAdapter(viewLifecycleListenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(AchievementsMapDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new AchievementsMapDxModule_ProvideHeaderRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
  }
}
