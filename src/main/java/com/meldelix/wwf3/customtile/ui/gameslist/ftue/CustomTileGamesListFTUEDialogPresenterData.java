package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * The dialog needs no data to be shown; callers pass null.
 */
public abstract class CustomTileGamesListFTUEDialogPresenterData extends BaseDialogPresenterData {
}
