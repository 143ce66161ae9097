/*
 * Supplies the activity from EditProfileDxModule.provideActivity() each time get() is called, and
 * refuses a null result.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final EditProfileDxModule module;

  public EditProfileDxModule_ProvideActivityFactory(EditProfileDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so get() never hands out a null activity.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(EditProfileDxModule module) {
    return new EditProfileDxModule_ProvideActivityFactory(module);
  }
}
