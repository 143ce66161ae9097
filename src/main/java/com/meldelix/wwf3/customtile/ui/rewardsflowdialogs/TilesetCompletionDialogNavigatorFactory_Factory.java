/*
 * Dagger factory that supplies TilesetCompletionDialogNavigatorFactory through its no-argument
 * constructor.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import dagger.internal.Factory;

/**
 * The navigator factory has no dependencies, so one instance of this factory serves every caller.
 */
public final class TilesetCompletionDialogNavigatorFactory_Factory implements Factory<TilesetCompletionDialogNavigatorFactory> {
  private static final TilesetCompletionDialogNavigatorFactory_Factory INSTANCE =
      new TilesetCompletionDialogNavigatorFactory_Factory();

  @Override
  public TilesetCompletionDialogNavigatorFactory get() {
    // The shared factory still builds a new navigator factory on every get, so no two callers ever
    // receive the same one.
    return new TilesetCompletionDialogNavigatorFactory();
  }

  public static Factory<TilesetCompletionDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
