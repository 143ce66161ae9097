/*
 * Factory that supplies the host activity by calling provideActivity() on the stored module each
 * time get() runs. The activity is therefore read from the fragment at call time, not when the
 * factory is built.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileInventoryDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final ProfileInventoryDxModule module;

  public ProfileInventoryDxModule_ProvideActivityFactory(ProfileInventoryDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity, as from a fragment not yet attached, fails here as a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(ProfileInventoryDxModule module) {
    return new ProfileInventoryDxModule_ProvideActivityFactory(module);
  }
}
