/*
 * Dagger factory that maps the concrete W2TheirProfileViewPresenter to the
 * TheirProfileViewPresenter type. Each get takes an instance from the provider, passes it through
 * providePresenter and throws if the result is null.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating {@link TheirProfileViewPresenter}s.
 */
public final class TheirProfileViewDxModule_ProvidePresenterFactory implements Factory<TheirProfileViewPresenter> {
  private final TheirProfileViewDxModule module;
  private final Provider<W2TheirProfileViewPresenter> presenterProvider;

  public TheirProfileViewDxModule_ProvidePresenterFactory(
      TheirProfileViewDxModule module,
      Provider<W2TheirProfileViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TheirProfileViewPresenter get() {
    // Each get asks the provider again, so this class does not cache the presenter itself.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory for {@link TheirProfileViewPresenter}s.
   */
  public static Factory<TheirProfileViewPresenter> create(
      TheirProfileViewDxModule module,
      Provider<W2TheirProfileViewPresenter> presenterProvider) {
    return new TheirProfileViewDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
