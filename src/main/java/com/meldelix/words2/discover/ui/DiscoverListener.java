/*
 * The opt-out navigator calls onPlaySomeoneNewDisable first and then updateCellSafe, and only
 * after a successful store.
 */
package com.meldelix.words2.discover.ui;

/**
 * The settings cell that the play someone new opt-out confirmation reports back to once the player
 * has opted out.
 */
public interface DiscoverListener {
    void onPlaySomeoneNewDisable();

    void updateCellSafe();
}
