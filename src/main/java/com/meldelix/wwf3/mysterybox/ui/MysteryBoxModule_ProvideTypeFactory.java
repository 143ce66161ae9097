/*
 * Dagger factory for the mystery box type. get() calls the unscoped MysteryBoxModule.provideType()
 * each time and throws NullPointerException if the module was given a null type; the static proxy
 * returns the type without that check.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideTypeFactory implements Factory<MysteryBoxType> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideTypeFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public MysteryBoxType get() {
    return Preconditions.checkNotNull(
        module.provideType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxType> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideTypeFactory(module);
  }

  public static MysteryBoxType proxyProvideType(MysteryBoxModule module) {
    return module.provideType();
  }
}
