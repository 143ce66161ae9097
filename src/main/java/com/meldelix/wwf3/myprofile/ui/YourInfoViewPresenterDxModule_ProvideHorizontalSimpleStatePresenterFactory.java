/*
 * Returns a new horizontal SimpleStatPresenter on each get() by delegating to the module. Since
 * the module method always constructs one, the null check never fails here.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory
    implements Factory<SimpleStatPresenter> {
  private final YourInfoViewPresenterDxModule module;

  public YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory(
      YourInfoViewPresenterDxModule module) {
    this.module = module;
  }

  @Override
  public SimpleStatPresenter get() {
    return Preconditions.checkNotNull(
        module.provideHorizontalSimpleStatePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleStatPresenter> create(YourInfoViewPresenterDxModule module) {
    return new YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory(module);
  }
}
