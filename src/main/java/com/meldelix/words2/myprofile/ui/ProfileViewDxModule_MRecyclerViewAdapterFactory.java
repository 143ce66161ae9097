/*
 * Dagger factory that supplies the named recycler view adapter. On each get it pulls an adapter
 * from the provider, passes it through the module method and returns the result.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_MRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final ProfileViewDxModule module;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public ProfileViewDxModule_MRecyclerViewAdapterFactory(ProfileViewDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The factory does not cache. A null result throws NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(module.mRecyclerViewAdapter(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(ProfileViewDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    return new ProfileViewDxModule_MRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
