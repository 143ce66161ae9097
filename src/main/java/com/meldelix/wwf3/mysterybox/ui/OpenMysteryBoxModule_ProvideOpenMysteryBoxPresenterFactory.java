/*
 * Builds the fragment's presenter for Dagger by resolving three dependencies and passing them to
 * the module's provideOpenMysteryBoxPresenter. The class holds the module plus providers for the
 * plain presenter factory, the grantable presenter factory and the fragment. Each get takes one
 * value from all three providers, even though the module then uses only one of the two presenter
 * factories.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory implements Factory<OpenMysteryBoxPresenter> {
  private final OpenMysteryBoxModule module;

  private final Provider<OpenMysteryBoxPresenterFactory> presenterFactoryProvider;

  private final Provider<OpenGrantableMysteryBoxPresenterFactory> grantablePresenterFactoryProvider;

  private final Provider<OpenMysteryBoxFragment> fragmentProvider;

  public OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory(OpenMysteryBoxModule module, Provider<OpenMysteryBoxPresenterFactory> presenterFactoryProvider, Provider<OpenGrantableMysteryBoxPresenterFactory> grantablePresenterFactoryProvider, Provider<OpenMysteryBoxFragment> fragmentProvider) {  
    this.module = module;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.grantablePresenterFactoryProvider = grantablePresenterFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OpenMysteryBoxPresenter get() {  
    // Both factory providers are resolved before the module picks a branch, so both factories must
    // be constructible on every get. A null presenter from the chosen factory throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideOpenMysteryBoxPresenter(presenterFactoryProvider.get(), grantablePresenterFactoryProvider.get(), fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenMysteryBoxPresenter> create(OpenMysteryBoxModule module, Provider<OpenMysteryBoxPresenterFactory> presenterFactoryProvider, Provider<OpenGrantableMysteryBoxPresenterFactory> grantablePresenterFactoryProvider, Provider<OpenMysteryBoxFragment> fragmentProvider) {  
    return new OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory(module, presenterFactoryProvider, grantablePresenterFactoryProvider, fragmentProvider);
  }

  /**
   * Takes dependencies that are already resolved and skips the null check.
   */
  public static OpenMysteryBoxPresenter proxyProvideOpenMysteryBoxPresenter(OpenMysteryBoxModule instance, OpenMysteryBoxPresenterFactory presenterFactory, OpenGrantableMysteryBoxPresenterFactory grantablePresenterFactory, OpenMysteryBoxFragment fragment) {
    return instance.provideOpenMysteryBoxPresenter(presenterFactory, grantablePresenterFactory, fragment);
  }
}
