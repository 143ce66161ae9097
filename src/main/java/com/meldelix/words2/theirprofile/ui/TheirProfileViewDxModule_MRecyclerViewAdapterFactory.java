/*
 * Dagger factory for the named main adapter binding. Each get takes an adapter from its provider,
 * passes it through the module's mRecyclerViewAdapter method and rejects a null result.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating {@link RecyclerViewAdapter}s.
 */
public final class TheirProfileViewDxModule_MRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final TheirProfileViewDxModule module;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public TheirProfileViewDxModule_MRecyclerViewAdapterFactory(
      TheirProfileViewDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, because the binding is not marked Nullable.
    return Preconditions.checkNotNull(
        module.mRecyclerViewAdapter(adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory for {@link RecyclerViewAdapter}s.
   */
  public static Factory<RecyclerViewAdapter> create(
      TheirProfileViewDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    return new TheirProfileViewDxModule_MRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
