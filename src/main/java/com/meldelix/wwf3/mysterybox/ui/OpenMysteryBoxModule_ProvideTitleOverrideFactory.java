/*
 * Dagger factory that supplies the module's title override on each get() call; both the instance
 * path and the static proxy read the value straight from the module and may yield null.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideTitleOverrideFactory implements Factory<String> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideTitleOverrideFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return module.provideTitleOverride();
  }

  public static Factory<String> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvideTitleOverrideFactory(module);
  }

  @Nullable
  public static String proxyProvideTitleOverride(OpenMysteryBoxModule instance) {
    return instance.provideTitleOverride();
  }
}
