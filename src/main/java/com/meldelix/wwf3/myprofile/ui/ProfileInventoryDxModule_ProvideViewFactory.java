/*
 * Factory that hands out the fragment held by ProfileInventoryDxModule, reading provideFragment()
 * on every get() and checking the result for null. The static proxyProvideView calls the same
 * module method directly on a given module instance and returns its result without that check.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileInventoryDxModule_ProvideViewFactory implements Factory<ProfileInventoryFragment> {
  private final ProfileInventoryDxModule module;

  public ProfileInventoryDxModule_ProvideViewFactory(ProfileInventoryDxModule module) {
    this.module = module;
  }

  @Override
  public ProfileInventoryFragment get() {
    // The module returns whatever fragment it was built with, so a module made with null fails
    // here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileInventoryFragment> create(ProfileInventoryDxModule module) {
    return new ProfileInventoryDxModule_ProvideViewFactory(module);
  }

  /** Proxies {@link ProfileInventoryDxModule#provideFragment()}. */
  public static ProfileInventoryFragment proxyProvideView(ProfileInventoryDxModule instance) {
    return instance.provideFragment();
  }
}
