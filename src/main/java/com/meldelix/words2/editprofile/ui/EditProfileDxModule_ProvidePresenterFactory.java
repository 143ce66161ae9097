/*
 * Takes a W2EditProfileFragmentPresenter from its provider and passes it through
 * EditProfileDxModule.providePresenter(), which returns the EditProfileFragmentPresenter that
 * dependents ask for.
 */
package com.meldelix.words2.editprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileDxModule_ProvidePresenterFactory implements Factory<EditProfileFragmentPresenter> {
  private final EditProfileDxModule module;
  private final Provider<W2EditProfileFragmentPresenter> presenterProvider;

  public EditProfileDxModule_ProvidePresenterFactory(EditProfileDxModule module,
      Provider<W2EditProfileFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditProfileFragmentPresenter get() {
    // The concrete presenter is fetched first and then given to the module. A null from the module
    // raises a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProfileFragmentPresenter> create(EditProfileDxModule module,
      Provider<W2EditProfileFragmentPresenter> presenterProvider) {
    return new EditProfileDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
