/*
 * Dagger factory that supplies the dialog view by asking the module, and refuses a null result.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory
    implements Factory<CustomTileGamesListFTUEDialogView> {
  private final CustomTileGamesListFTUEDxModule module;

  public CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory(
      CustomTileGamesListFTUEDxModule module) {
    this.module = module;
  }

  @Override
  public CustomTileGamesListFTUEDialogView get() {
    // If the module was built with a null view, this throws with the given message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTileGamesListFTUEDialogView> create(
      CustomTileGamesListFTUEDxModule module) {
    return new CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory(
        module);
  }

  /** Proxies {@link CustomTileGamesListFTUEDxModule#provideDialogView()}. */
  public static CustomTileGamesListFTUEDialogView proxyProvideCustomTileGamesListFTUEDialogView(
      CustomTileGamesListFTUEDxModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideDialogView();
  }
}
