/*
 * Dagger factory for the is_daily_drip flag. Each get() reads MysteryBoxModule.isDailyDrip() again
 * and boxes it, while the static proxy returns the primitive.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideIsDailyDripFactory implements Factory<Boolean> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideIsDailyDripFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.isDailyDrip();
  }

  public static Factory<Boolean> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideIsDailyDripFactory(module);
  }

  public static boolean proxyProvideIsDailyDrip(MysteryBoxModule module) {
    return module.isDailyDrip();
  }
}
