/*
 * Both callbacks carry the same tile id, row and column, so the listener can find the blank tile
 * whichever way the dialog closes.
 */
package com.meldelix.words.ui.game;

/**
 * Told by SelectLetterDialog which letter the player picked for a blank tile (the tile id, its row
 * and column), or that the pick was cancelled.
 */
public interface SelectLetterListener {
    void onLetterSelected(int tileId, int row, int col, String letter);

    void onSelectCancelled(int tileId, int row, int col);
}
