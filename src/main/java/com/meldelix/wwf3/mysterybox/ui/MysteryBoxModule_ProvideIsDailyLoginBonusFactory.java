/*
 * Dagger factory for the is_daily_login_bonus flag. get() boxes
 * MysteryBoxModule.isDailyLoginBonus() as a Boolean each time it is called; the static proxy skips
 * boxing and returns the primitive.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideIsDailyLoginBonusFactory implements Factory<Boolean> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideIsDailyLoginBonusFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.isDailyLoginBonus();
  }

  public static Factory<Boolean> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideIsDailyLoginBonusFactory(module);
  }

  public static boolean proxyProvideIsDailyLoginBonus(MysteryBoxModule module) {
    return module.isDailyLoginBonus();
  }
}
