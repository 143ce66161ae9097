/*
 * Supplies a SimpleStatPresenter by calling the module's provideVerticalSimpleStatePresenter on
 * every get. A null return is rejected with a NullPointerException carrying the message, and
 * create simply calls the constructor.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory implements Factory<SimpleStatPresenter> {
  private final ProfileViewDxModule module;

  public ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory(
   ProfileViewDxModule module) {  
    this.module = module;
  }

  @Override
  public SimpleStatPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideVerticalSimpleStatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleStatPresenter> create(
      ProfileViewDxModule module) {  
    return new ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory(module);
  }
}
