/*
 * Dagger Factory that calls the module's provideRarity on every get and caches nothing. create
 * wraps a module, and the static proxy calls the method directly without the null check.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get reads the rarity from the module's presenter data again.
 */
public final class TilesetCompletionDialogDxModule_ProvideRarityFactory implements Factory<TilesetRarity> {
  private final TilesetCompletionDialogDxModule module;

  public TilesetCompletionDialogDxModule_ProvideRarityFactory(TilesetCompletionDialogDxModule module) {
    this.module = module;
  }

  @Override
  public TilesetRarity get() {
    // checkNotNull throws with this message if fromId returns null, because the provides method is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideRarity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TilesetRarity> create(TilesetCompletionDialogDxModule module) {
    return new TilesetCompletionDialogDxModule_ProvideRarityFactory(module);
  }

  /** Proxies {@link TilesetCompletionDialogDxModule#provideRarity()}. */
  public static TilesetRarity proxyProvideRarity(TilesetCompletionDialogDxModule instance) {
    return instance.provideRarity();
  }
}
