/*
 * Dagger factory that exposes the view stored in MysteryBoxModule. get() throws
 * NullPointerException when the module was built with a null view, while the static proxy returns
 * the field without a check.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideMysteryBoxViewFactory implements Factory<MysteryBoxView> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideMysteryBoxViewFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public MysteryBoxView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxView> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideMysteryBoxViewFactory(module);
  }

  public static MysteryBoxView proxyProvideMysteryBoxView(MysteryBoxModule module) {
    return module.provideView();
  }
}
