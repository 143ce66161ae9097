/*
 * Dagger factory for the nullable subtitle_override string. get() and the static proxy both return
 * MysteryBoxModule.provideSubtitleOverride() unchanged, so null passes straight through to the
 * code that injects it.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideSubtitleOverrideFactory implements Factory<String> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideSubtitleOverrideFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public String get() {
    return module.provideSubtitleOverride();
  }

  public static Factory<String> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideSubtitleOverrideFactory(module);
  }

  @Nullable
  public static String proxyProvideSubtitleOverride(MysteryBoxModule module) {
    return module.provideSubtitleOverride();
  }
}
