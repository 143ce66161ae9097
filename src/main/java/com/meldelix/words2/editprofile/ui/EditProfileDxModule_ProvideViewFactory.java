/*
 * Supplies the fragment view from EditProfileDxModule.provideView() on each get(), refusing null.
 */
package com.meldelix.words2.editprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileDxModule_ProvideViewFactory implements Factory<EditProfileFragmentView> {
  private final EditProfileDxModule module;

  public EditProfileDxModule_ProvideViewFactory(EditProfileDxModule module) {
    this.module = module;
  }

  @Override
  public EditProfileFragmentView get() {
    // A null view from the module throws a NullPointerException here instead of being returned to
    // the caller.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProfileFragmentView> create(EditProfileDxModule module) {
    return new EditProfileDxModule_ProvideViewFactory(module);
  }
}
