/*
 * Both fields are set once in the constructor and read by the two provides methods, so every
 * injection through this module sees the same view and data.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the dialog instance it was built with, and the rarity of the completed tileset, to the
 * component.
 */
@Module
public class TilesetCompletionDialogDxModule {
  private TilesetCompletionDialogView view;
  private TilesetCompletionDialogPresenterData data;

  public TilesetCompletionDialogDxModule(TilesetCompletionDialogView view, TilesetCompletionDialogPresenterData data) {
    this.view = view;
    this.data = data;
  }

  @Provides
  TilesetCompletionDialogView provideTilesetCompletionDialogView() {
    return view;
  }

  @Provides
  TilesetRarity provideRarity() {
    // The rarity is converted from the data's id each time it is requested, and
    // TilesetRarity.fromId does the mapping.
    return TilesetRarity.fromId(data.rarity());
  }
}
