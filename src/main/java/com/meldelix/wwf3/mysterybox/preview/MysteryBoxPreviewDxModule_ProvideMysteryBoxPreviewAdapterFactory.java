/*
 * Dagger factory for the preview list adapter. get() pulls the lifecycle listener from its
 * provider, passes it to the module's provider method and throws a NullPointerException if the
 * result is null. create() binds a factory to one module. The static proxy calls the module method
 * directly with a listener the caller supplies, without the null check.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final MysteryBoxPreviewDxModule module;
  private final Provider<ViewLifecycleListener> listenerProvider;

  public MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory(MysteryBoxPreviewDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Each call builds a new adapter, and this class keeps no copy of it.
    return Preconditions.checkNotNull(module.provideMysteryBoxPreviewAdapter(listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(MysteryBoxPreviewDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
    return new MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory(module, listenerProvider);
  }

  public static RecyclerViewAdapter proxyProvideMysteryBoxPreviewAdapter(MysteryBoxPreviewDxModule instance, ViewLifecycleListener fragment) {
    return instance.provideMysteryBoxPreviewAdapter(fragment);
  }
}
