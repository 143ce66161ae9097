package com.meldelix.words2.popups.domain;

public abstract class PopupManager$PresentAfterPopupsContainer {

    /**
     * By default an item may present while the gameboard is on screen.
     */
    public boolean canShowOnGameboard() {
        return true;
    }

    public abstract void onShow();

    public abstract String getDebugName();
}
