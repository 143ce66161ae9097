/*
 * Supplies the list's RecyclerViewAdapter. It passes an adapter taken from the injected provider
 * through the module's provide method and rejects a null result.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OldAchievementsListDxModule_ProvideAchievementListRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final OldAchievementsListDxModule module;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public OldAchievementsListDxModule_ProvideAchievementListRecyclerViewAdapterFactory(OldAchievementsListDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // A null from the module throws NullPointerException with this message, since the binding is
    // not marked nullable. The inner provider is asked for a new adapter on every get.
    return Preconditions.checkNotNull(module.provideAchievementListRecyclerViewAdapter(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(OldAchievementsListDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new OldAchievementsListDxModule_ProvideAchievementListRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
