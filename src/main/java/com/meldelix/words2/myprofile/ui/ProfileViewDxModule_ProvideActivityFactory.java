/*
 * Dagger factory that returns the module's activity, which is the profile view's activity cast to
 * Words2UXBaseActivity.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final ProfileViewDxModule module;

  public ProfileViewDxModule_ProvideActivityFactory(ProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // The cast happens inside provideActivity on every get, and a null result throws here.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(ProfileViewDxModule module) {
    return new ProfileViewDxModule_ProvideActivityFactory(module);
  }
}
