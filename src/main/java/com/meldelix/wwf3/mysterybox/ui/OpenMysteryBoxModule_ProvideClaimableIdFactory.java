/*
 * Exposes the module's claimable id to Dagger as a Factory of Long, reading the module again on
 * each get.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideClaimableIdFactory implements Factory<Long> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideClaimableIdFactory(OpenMysteryBoxModule module) {  
    this.module = module;
  }

  @Override
  @Nullable
  public Long get() {  
    // The primitive long is autoboxed here. There is no null check because the binding is marked
    // @Nullable.
    return module.provideClaimableId();
  }

  public static Factory<Long> create(OpenMysteryBoxModule module) {  
    return new OpenMysteryBoxModule_ProvideClaimableIdFactory(module);
  }

  @Nullable
  public static long proxyProvideClaimableId(OpenMysteryBoxModule instance) {
    return instance.provideClaimableId();
  }
}
