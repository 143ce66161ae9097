/*
 * Wraps the module's provideMysteryBoxType as a Dagger Factory whose get returns the type captured
 * by the module's constructor.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenMysteryBoxModule_ProvideMysteryBoxTypeFactory implements Factory<MysteryBoxType> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideMysteryBoxTypeFactory(OpenMysteryBoxModule module) {  
    this.module = module;
  }

  @Override
  public MysteryBoxType get() {  
    // If the module was built with a null type, every get throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideMysteryBoxType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxType> create(OpenMysteryBoxModule module) {  
    return new OpenMysteryBoxModule_ProvideMysteryBoxTypeFactory(module);
  }

  /**
   * Bypasses the null check, so it can return null.
   */
  public static MysteryBoxType proxyProvideMysteryBoxType(OpenMysteryBoxModule instance) {
    return instance.provideMysteryBoxType();
  }
}
