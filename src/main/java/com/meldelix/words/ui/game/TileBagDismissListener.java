package com.meldelix.words.ui.game;

/**
 * The activity that hosts TileBagFragment: told when the tile bag is dismissed.
 */
public interface TileBagDismissListener {
    void onDismiss();
}
