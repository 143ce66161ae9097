/*
 * Dagger factory that returns the dialog view stored in one module. get() throws a
 * NullPointerException on null, while the static proxy returns the view unchecked. create() wraps
 * a module.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory implements Factory<MysteryBoxPreviewDialogView> {
  private final MysteryBoxPreviewDxModule module;

  public MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory(MysteryBoxPreviewDxModule module) {
    this.module = module;
  }

  @Override
  public MysteryBoxPreviewDialogView get() {
    // A module built with a null view fails here, at the first lookup, rather than later where the
    // view is used.
    return Preconditions.checkNotNull(module.provideMysteryBoxPreviewDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxPreviewDialogView> create(MysteryBoxPreviewDxModule module) {
    return new MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory(module);
  }

  public static MysteryBoxPreviewDialogView proxyProvideMysteryBoxPreviewDialogView(MysteryBoxPreviewDxModule instance) {
    return instance.provideMysteryBoxPreviewDialogView();
  }
}
