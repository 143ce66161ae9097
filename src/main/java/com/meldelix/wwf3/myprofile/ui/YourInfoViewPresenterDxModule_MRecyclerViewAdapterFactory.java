/*
 * Dagger factory that gets a RecyclerViewAdapter from its provider and passes it through the
 * module's mRecyclerViewAdapter method. A null result is rejected with a NullPointerException that
 * carries the message shown.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YourInfoViewPresenterDxModule_MRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final YourInfoViewPresenterDxModule module;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public YourInfoViewPresenterDxModule_MRecyclerViewAdapterFactory(
      YourInfoViewPresenterDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The adapter provider is asked on every get(); this factory adds no caching of its own.
    return Preconditions.checkNotNull(
        module.mRecyclerViewAdapter(adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(
      YourInfoViewPresenterDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    return new YourInfoViewPresenterDxModule_MRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
