/*
 * Exposes the module's subtitle override to Dagger as a nullable String. Only its @Named key in
 * the module distinguishes it from the other Strings.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideSubtitleOverrideFactory implements Factory<String> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideSubtitleOverrideFactory(OpenMysteryBoxModule module) {  
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {  
    // Returns null unchanged when the module was given no override.
    return module.provideSubtitleOverride();
  }

  public static Factory<String> create(OpenMysteryBoxModule module) {  
    return new OpenMysteryBoxModule_ProvideSubtitleOverrideFactory(module);
  }

  @Nullable
  public static String proxyProvideSubtitleOverride(OpenMysteryBoxModule instance) {
    return instance.provideSubtitleOverride();
  }
}
