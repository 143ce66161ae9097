/*
 * Factory that yields the named inventory adapter on each get() by taking an adapter from
 * adapterProvider and passing it through ProfileInventoryDxModule.mRecyclerViewAdapter. create()
 * and the constructor only store the module and the provider, so nothing is resolved until get()
 * runs, and any reuse of one instance is decided outside this class.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileInventoryDxModule_MRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final ProfileInventoryDxModule module;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public ProfileInventoryDxModule_MRecyclerViewAdapterFactory(
      ProfileInventoryDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the consumer.
    return Preconditions.checkNotNull(
        module.mRecyclerViewAdapter(adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(
      ProfileInventoryDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    return new ProfileInventoryDxModule_MRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
