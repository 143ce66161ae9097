/*
 * Dagger factory for the package_identifier string, which may be null. So get() forwards
 * MysteryBoxModule.providePackageIdentifier() unchanged, with no null check, unlike the factories
 * for non-null bindings.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvidePackageIdentifierFactory implements Factory<String> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvidePackageIdentifierFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public String get() {
    return module.providePackageIdentifier();
  }

  public static Factory<String> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvidePackageIdentifierFactory(module);
  }

  @Nullable
  public static String proxyProvidePackageIdentifier(MysteryBoxModule module) {
    return module.providePackageIdentifier();
  }
}
