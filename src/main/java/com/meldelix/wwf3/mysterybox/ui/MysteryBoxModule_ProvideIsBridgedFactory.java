/*
 * Dagger factory for the is_bridged flag. get() boxes MysteryBoxModule.isBridged() as a Boolean on
 * every call, while the static proxy returns the primitive directly.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideIsBridgedFactory implements Factory<Boolean> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideIsBridgedFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.isBridged();
  }

  public static Factory<Boolean> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideIsBridgedFactory(module);
  }

  public static boolean proxyProvideIsBridged(MysteryBoxModule module) {
    return module.isBridged();
  }
}
