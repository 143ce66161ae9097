/*
 * Supplies the fragment's host activity by calling the module's provideActivity on each get(). It
 * throws if that returns null, as it does for a fragment not attached to an activity.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YourInfoViewPresenterDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final YourInfoViewPresenterDxModule module;

  public YourInfoViewPresenterDxModule_ProvideActivityFactory(YourInfoViewPresenterDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(YourInfoViewPresenterDxModule module) {
    return new YourInfoViewPresenterDxModule_ProvideActivityFactory(module);
  }
}
