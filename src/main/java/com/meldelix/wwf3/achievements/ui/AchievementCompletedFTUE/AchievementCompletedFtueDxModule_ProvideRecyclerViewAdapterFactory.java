/*
 * Builds a RecyclerViewAdapter through the module's qualified provide method, first resolving a
 * ViewLifecycleListener from its provider. The listener is looked up again on each get(), so which
 * listener an adapter receives depends on how that listener binding is supplied.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final AchievementCompletedFtueDxModule module;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory(AchievementCompletedFtueDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.module = module;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The listener is fetched before the module call, so a failure in the listener provider stops
    // the adapter from being created. The null check cannot trip for the module shown, since its
    // provide method always returns a new adapter.
    return Preconditions.checkNotNull(
        module.provideRecyclerViewAdapter(viewLifecycleListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(AchievementCompletedFtueDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
  }
}
