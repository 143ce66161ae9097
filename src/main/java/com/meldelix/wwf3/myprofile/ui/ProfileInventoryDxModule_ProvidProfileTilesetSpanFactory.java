/*
 * Factory that supplies the tile-set span by calling providProfileTilesetSpan() on the stored
 * module at each get(), boxing the int to Integer, so with the module shown every call yields 2.
 */
package com.meldelix.wwf3.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory implements Factory<Integer> {
  private final ProfileInventoryDxModule module;

  public ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory(ProfileInventoryDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.providProfileTilesetSpan();
  }

  public static Factory<Integer> create(ProfileInventoryDxModule module) {
    return new ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory(module);
  }
}
