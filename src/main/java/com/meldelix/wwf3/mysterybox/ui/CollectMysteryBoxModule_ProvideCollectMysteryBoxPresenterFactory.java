/*
 * Dagger provider for the presenter. It resolves the presenter factory and the fragment through
 * their own providers and hands both to the module's providePresenter. It enforces that the result
 * is not null.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory
    implements Factory<CollectMysteryBoxPresenter> {
  private final CollectMysteryBoxModule module;

  /**
   * Both dependencies are held as Providers and resolved on each get() call, not at construction.
   */
  private final Provider<CollectMysteryBoxPresenterFactory> presenterFactoryProvider;

  private final Provider<CollectMysteryBoxFragment> fragmentProvider;

  public CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory(
      CollectMysteryBoxModule module,
      Provider<CollectMysteryBoxPresenterFactory> presenterFactoryProvider,
      Provider<CollectMysteryBoxFragment> fragmentProvider) {
    this.module = module;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CollectMysteryBoxPresenter get() {
    // The factory is resolved before the fragment. Each call produces a new presenter unless the
    // component caches this provider for the @PerFragment scope.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterFactoryProvider.get(), fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectMysteryBoxPresenter> create(
      CollectMysteryBoxModule module,
      Provider<CollectMysteryBoxPresenterFactory> presenterFactoryProvider,
      Provider<CollectMysteryBoxFragment> fragmentProvider) {
    return new CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory(
        module, presenterFactoryProvider, fragmentProvider);
  }

  /** Proxies {@link CollectMysteryBoxModule#providePresenter(CollectMysteryBoxPresenterFactory, CollectMysteryBoxFragment)}. */
  public static CollectMysteryBoxPresenter proxyProvideCollectMysteryBoxPresenter(
      CollectMysteryBoxModule instance,
      CollectMysteryBoxPresenterFactory presenterFactory,
      CollectMysteryBoxFragment fragment) {
    // Takes already-resolved dependencies and performs no null check on the result.
    return instance.providePresenter(presenterFactory, fragment);
  }
}
