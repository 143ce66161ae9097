/*
 * Dagger Factory that exposes the view stored in the module. get checks the result for null on
 * each call, while the static proxy returns it as it is.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get returns the one view instance the module holds.
 */
public final class TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory implements Factory<TilesetCompletionDialogView> {
  private final TilesetCompletionDialogDxModule module;

  public TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory(TilesetCompletionDialogDxModule module) {
    this.module = module;
  }

  @Override
  public TilesetCompletionDialogView get() {
    // Throws if the module was built with a null view, because the provides method is not
    // @Nullable and this check runs on every get.
    return Preconditions.checkNotNull(
        module.provideTilesetCompletionDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TilesetCompletionDialogView> create(TilesetCompletionDialogDxModule module) {
    return new TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory(module);
  }

  /** Proxies {@link TilesetCompletionDialogDxModule#provideTilesetCompletionDialogView()}. */
  public static TilesetCompletionDialogView proxyProvideTilesetCompletionDialogView(TilesetCompletionDialogDxModule instance) {
    // No null check on this path, so a null view goes straight to the caller.
    return instance.provideTilesetCompletionDialogView();
  }
}
