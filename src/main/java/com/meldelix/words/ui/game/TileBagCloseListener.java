package com.meldelix.words.ui.game;

/**
 * Told by TileBagView when its close button is tapped.
 */
public interface TileBagCloseListener {
    void onClose();
}
