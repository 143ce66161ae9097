/*
 * Exposes the module's package id to Dagger as a nullable String factory that reads the module on
 * every get.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvidePackageIdFactory implements Factory<String> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvidePackageIdFactory(OpenMysteryBoxModule module) {  
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {  
    // Unlike the factories for non-@Nullable bindings, this one has no null check, so a null
    // package id reaches the dependent code unchanged.
    return module.providePackageId();
  }

  public static Factory<String> create(OpenMysteryBoxModule module) {  
    return new OpenMysteryBoxModule_ProvidePackageIdFactory(module);
  }

  @Nullable
  public static String proxyProvidePackageId(OpenMysteryBoxModule instance) {
    return instance.providePackageId();
  }
}
