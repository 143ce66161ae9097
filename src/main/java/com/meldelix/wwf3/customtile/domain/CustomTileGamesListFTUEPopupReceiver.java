/*
 * Answers the popup manager's queries for the "CustomTilesFTUE" popup, and when asked to show it,
 * opens a dialog over the app's current activity. The receiver registers itself while it is being
 * constructed, so the popup manager can only query it once an instance exists. onQuery asks to
 * show the popup exactly while custom tiles are enabled. The showing flag changes only through
 * setIsShowingPopup.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomTileGamesListFTUEPopupReceiver implements PopupManager.IPopupReceiver {

    private CustomTileGamesListFTUEDialogNavigatorFactory dialogNavigatorFactory;
    private CustomTileManager customTileManager;
    /**
     * Read by isShowingPopup. It starts false, and in this class only setIsShowingPopup changes
     * it.
     */
    private boolean showingPopup;

    @Inject
    public CustomTileGamesListFTUEPopupReceiver(CustomTileGamesListFTUEDialogNavigatorFactory dialogNavigatorFactory,
                                                CustomTileManager customTileManager,
                                                PopupManager popupManager) {
        this.dialogNavigatorFactory = dialogNavigatorFactory;
        this.customTileManager = customTileManager;
        // Registration happens once per constructed instance, under this fixed key.
        popupManager.registerPopupQuery("CustomTilesFTUE", this);
    }

    @Override
    public void onShowPopup(String popupIdentifer, Context context) {
        // The context argument is not used. The navigator is built for whichever activity the
        // application reports as current at the time of the call, and it is executed with a null
        // argument.
        dialogNavigatorFactory.create(Words3Application.getInstance().getCurrentActivity())
                .execute(null);
    }

    @Override
    public PopupManager.QueryState onQuery(String s, boolean b) {
        // The popup id and the flag are ignored, so the answer depends only on the custom-tile
        // switch.
        if (customTileManager.isCustomTilesEnabled()) {
            return PopupManager.QueryState.WANT_TO_SHOW;
        } else {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
    }

    @Override
    public boolean isShowingPopup() {
        return this.showingPopup;
    }

    public void setIsShowingPopup(boolean isShowingPopup) {
        this.showingPopup = isShowingPopup;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }
}
