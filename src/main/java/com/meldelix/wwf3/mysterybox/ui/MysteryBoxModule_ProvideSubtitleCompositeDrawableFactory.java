/*
 * Dagger factory that boxes MysteryBoxModule.provideSubtitleComposite() as an Integer on each
 * get(); the static proxy returns the primitive. This is the value that MysteryBoxPresenterFactory
 * receives under subtitle_composite and unboxes.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory
    implements Factory<Integer> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideSubtitleComposite();
  }

  public static Factory<Integer> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory(module);
  }

  public static int proxyProvideSubtitleCompositeDrawable(MysteryBoxModule module) {
    return module.provideSubtitleComposite();
  }
}
