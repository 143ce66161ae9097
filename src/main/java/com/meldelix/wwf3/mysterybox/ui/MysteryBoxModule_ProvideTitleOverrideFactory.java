/*
 * Dagger factory for the nullable title_override string. get() forwards
 * MysteryBoxModule.provideTitleOverride() with no null check, so a module built without a title
 * override injects null.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideTitleOverrideFactory implements Factory<String> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideTitleOverrideFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public String get() {
    return module.provideTitleOverride();
  }

  public static Factory<String> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideTitleOverrideFactory(module);
  }

  @Nullable
  public static String proxyProvideTitleOverride(MysteryBoxModule module) {
    return module.provideTitleOverride();
  }
}
