/*
 * Dagger factory that exposes the module's mystery box type. get() rejects null with a
 * NullPointerException, the static proxy returns the value unchecked, and create() binds a factory
 * to one module.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory implements Factory<MysteryBoxType> {
  private final MysteryBoxPreviewDxModule module;

  public MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory(MysteryBoxPreviewDxModule module) {
    this.module = module;
  }

  @Override
  public MysteryBoxType get() {
    // A null type copied from the presenter data fails here.
    return Preconditions.checkNotNull(module.provideMysteryBoxType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxType> create(MysteryBoxPreviewDxModule module) {
    return new MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory(module);
  }

  public static MysteryBoxType proxyProvideMysteryBoxType(MysteryBoxPreviewDxModule instance) {
    return instance.provideMysteryBoxType();
  }
}
