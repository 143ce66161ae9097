package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * The dialog needs no data to be shown; callers pass null.
 */
public abstract class CustomTileInventoryFTUEDialogPresenterData extends BaseDialogPresenterData {
}
