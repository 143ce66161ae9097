/*
 * Dagger factory that supplies the host activity by calling MysteryBoxModule.provideActivity on
 * every get(), keeping no copy of its own.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideActivityFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // checkNotNull throws NullPointerException with this message when the view reports no
    // activity, so null never reaches injected code.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideActivityFactory(module);
  }

  /**
   * Calls the module directly and skips the null check, so it can return null.
   */
  public static Words2UXBaseActivity proxyProvideActivity(MysteryBoxModule module) {
    return module.provideActivity();
  }
}
