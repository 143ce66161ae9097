/*
 * Dagger factory that boxes the module's confirmation button text override resource as an Integer
 * on every get(). No null check is needed, because the module method returns a primitive int and
 * boxing never gives null.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory
    implements Factory<Integer> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory(
      MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideConfirmationButtonTextOverrideResource();
  }

  public static Factory<Integer> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory(module);
  }

  /**
   * Returns the raw int without boxing.
   */
  public static int proxyProvideConfirmationButtonTextOverrideResource(MysteryBoxModule module) {
    return module.provideConfirmationButtonTextOverrideResource();
  }
}
