/*
 * Dagger factory that resolves one RecyclerViewAdapter from its provider, passes it through the
 * module's provideRecyclerViewAdapter and returns what the module gives back.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final GdprRequestDataDxModule module;

  /**
   * The input adapter comes from another binding of the same type, and the module method decides
   * which adapter is finally bound.
   */
  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory(GdprRequestDataDxModule module, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.module = module;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The provider is resolved first, then the module is called; a null result fails with this
    // message.
    return Preconditions.checkNotNull(module.provideRecyclerViewAdapter(recyclerViewAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(GdprRequestDataDxModule module, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory(module, recyclerViewAdapterProvider);
  }

  public static RecyclerViewAdapter proxyProvideRecyclerViewAdapter(GdprRequestDataDxModule instance, RecyclerViewAdapter recyclerViewAdapter) {
    return instance.provideRecyclerViewAdapter(recyclerViewAdapter);
  }
}
