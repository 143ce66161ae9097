package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * The dialog needs no data to be shown; callers pass null.
 */
public abstract class CustomTileInventoryFavoritingFTUEDialogPresenterData extends BaseDialogPresenterData {
}
