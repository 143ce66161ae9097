/*
 * Dagger provider for the optional "intent_subtitle_override" String, passed through as is.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideSubtitleOverrideFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideSubtitleOverrideFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    // Has no checkNotNull because the binding is @Nullable; null means no subtitle override was
    // supplied.
    return module.provideSubtitleOverride();
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideSubtitleOverrideFactory(module);
  }

  /** Proxies {@link CollectMysteryBoxModule#provideSubtitleOverride()}. */
  @Nullable
  public static String proxyProvideSubtitleOverride(CollectMysteryBoxModule instance) {
    // Same pass-through as get(), called directly on the module.
    return instance.provideSubtitleOverride();
  }
}
