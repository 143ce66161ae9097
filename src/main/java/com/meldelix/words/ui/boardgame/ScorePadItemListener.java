package com.meldelix.words.ui.boardgame;

/**
 * Told by a ScorePadListItemView when its row is tapped, long-pressed or removed.
 */
public interface ScorePadItemListener {
    void onItemTapped(ScorePadListItemView item);

    void onItemLongClicked(ScorePadListItemView item);

    void onItemRemoved(ScorePadListItemView item);
}
