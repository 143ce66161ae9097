/*
 * Factory that supplies the grid span size by calling provideSpanSize() on the stored module at
 * each get(), boxing the int to Integer, which gives 6 with the module shown.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileInventoryDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final ProfileInventoryDxModule module;

  public ProfileInventoryDxModule_ProvideSpanSizeFactory(ProfileInventoryDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(ProfileInventoryDxModule module) {
    return new ProfileInventoryDxModule_ProvideSpanSizeFactory(module);
  }
}
