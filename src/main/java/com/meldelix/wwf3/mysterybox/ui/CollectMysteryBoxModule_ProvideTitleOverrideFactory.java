/*
 * Dagger factory that supplies the title override string by calling
 * CollectMysteryBoxModule.provideTitleOverride on every get(). Nothing is cached, so each call
 * runs the module method again.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideTitleOverrideFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideTitleOverrideFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return proxyProvideTitleOverride(module);
  }

  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideTitleOverrideFactory(module);
  }

  /**
   * Static entry that needs only a module instance, not a factory. Its result may be null.
   */
  @Nullable
  public static String proxyProvideTitleOverride(CollectMysteryBoxModule instance) {
    return instance.provideTitleOverride();
  }
}
