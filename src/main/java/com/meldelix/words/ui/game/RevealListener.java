/*
 * Callbacks from RevealView; revealLetter gets the same 0 to 26 index that RevealDataSource's
 * arrays use.
 */
package com.meldelix.words.ui.game;

/**
 * Told by RevealView when a letter button (its index, A to Z at 0 to 25, blank at 26) or the close
 * button is tapped.
 */
public interface RevealListener {
    void revealLetter(int index);

    void onCloseRequested();
}
