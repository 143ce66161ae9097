package com.meldelix.words.ui.stats;

// Told of the stats list's clicks: the purchase button and a suggested rival (by its index in the
// suggestions).
public interface GameThemeKey {
    void onPurchaseClicked();

    void onRivalSelected(int index);
}
