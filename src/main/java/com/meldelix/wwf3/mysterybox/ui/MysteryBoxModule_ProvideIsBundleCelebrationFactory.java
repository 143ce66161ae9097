/*
 * Dagger factory for the is_bundle_celebration flag, which boxes
 * MysteryBoxModule.isBundleCelebration() on each get(). Although get() is marked @Nullable, the
 * module returns a primitive boolean, so the boxed result is never null.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideIsBundleCelebrationFactory implements Factory<Boolean> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideIsBundleCelebrationFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public Boolean get() {
    return module.isBundleCelebration();
  }

  public static Factory<Boolean> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideIsBundleCelebrationFactory(module);
  }

  @Nullable
  public static boolean proxyProvideIsBundleCelebration(MysteryBoxModule module) {
    return module.isBundleCelebration();
  }
}
