/*
 * Dagger factory for the horizontal SimpleStatPresenter. Each get calls the module method, which
 * builds a new presenter.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory implements Factory<SimpleStatPresenter> {
  private final ProfileViewDxModule module;

  public ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory(ProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public SimpleStatPresenter get() {
    // The presenter is never null in practice, since the module method always constructs one.
    return Preconditions.checkNotNull(module.provideHorizontalSimpleStatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleStatPresenter> create(ProfileViewDxModule module) {
    return new ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory(module);
  }
}
