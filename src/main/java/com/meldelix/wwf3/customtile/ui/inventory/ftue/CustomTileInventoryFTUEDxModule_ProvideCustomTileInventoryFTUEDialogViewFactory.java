package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory implements Factory<CustomTileInventoryFTUEDialogView> {
  private final CustomTileInventoryFTUEDxModule module;

  public CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory(CustomTileInventoryFTUEDxModule module) {
    this.module = module;
  }

  @Override
  public CustomTileInventoryFTUEDialogView get() {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTileInventoryFTUEDialogView> create(CustomTileInventoryFTUEDxModule module) {
    return new CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory(module);
  }

  /**
   * Proxies {@link CustomTileInventoryFTUEDxModule#provideDialogView()}.
   */
  public static CustomTileInventoryFTUEDialogView proxyProvideCustomTileInventoryFTUEDialogView(CustomTileInventoryFTUEDxModule instance) {
    // Unlike get(), this static path returns the module's value with no null check.
    return instance.provideDialogView();
  }
}
