/*
 * Supplies the hosting activity for the store screen by asking the module's store view for its
 * activity.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideActivityFactory(StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // The activity is cast to Words2UXBaseActivity, so an activity of another type throws
    // ClassCastException, and a null activity throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        (Words2UXBaseActivity) module.storeView.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(StoreDxModule module) {
    return new StoreDxModule_ProvideActivityFactory(module);
  }
}
